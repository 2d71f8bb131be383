/*
 * Shows a Google map with one titled marker on fixed court coordinates. onCreate finds the map
 * fragment in the layout and requests the map asynchronously. onMapReady later receives it, keeps
 * it in the field, places the marker and centres the camera there.
 */
package pk.gov.valletia.lhccasemanagement.drawer;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivityMaps extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Holds null until onMapReady runs, so nothing may use it during onCreate.
     */
    public GoogleMap map;

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // Add a marker at the court and move the camera
        LatLng lahorehighcourt = new LatLng(31.564308, 74.314575);
        this.map.addMarker(new MarkerOptions().position(lahorehighcourt).title("Lahore High Court"));
        // Zoom level 17 on the Maps scale is close enough to show streets and individual
        // buildings.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(lahorehighcourt,17));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Registering this activity as the callback means onMapReady runs on the main thread once
        // the map has loaded.
        mapFragment.getMapAsync(this);

    }
}
