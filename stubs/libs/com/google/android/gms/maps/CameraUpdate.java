// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (Play services maps, not on
// this machine): the point the camera moves to and its zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    /**
     * The Maps SDK's CameraUpdate exposes no fields; here target and zoom are public.
     */
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
