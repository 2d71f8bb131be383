/*
 * Builds the map screen and checks, through the map object the activity exposes, that exactly one
 * titled marker is placed at fixed coordinates and that the camera is centred on that marker's
 * position at zoom 17.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.gov.valletia.lhccasemanagement.drawer.ActivityMaps;

public class ActivityMapsTest extends AppTestBase {

    @Test
    public void mapGetsTheCourtMarkerAndTheCameraOnIt() {
        ActivityMaps maps = Robolectric.buildActivity(ActivityMaps.class).setup().get();
        // Idling the main looper runs the work the activity posted during setup, so the marker
        // list and camera are final before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, maps.map.markers.size());
        Marker court = maps.map.markers.get(0);
        assertEquals("Lahore High Court", court.getTitle());
        assertEquals(31.564308, court.getPosition().latitude, 1e-9);
        assertEquals(74.314575, court.getPosition().longitude, 1e-9);
        assertEquals(court.getPosition(), maps.map.camera.target);
        assertEquals(17, maps.map.camera.zoom, 0);
    }
}
