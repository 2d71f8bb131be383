// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (Play services maps, its
// renderer, is not on this machine): draws nothing, but records the markers added and the last
// camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();
    public CameraUpdate camera;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        // Nothing is drawn, and a marker with no position is not rejected, unlike the Maps SDK,
        // which throws.
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }
}
