// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (Play services maps,
// not on this machine).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
