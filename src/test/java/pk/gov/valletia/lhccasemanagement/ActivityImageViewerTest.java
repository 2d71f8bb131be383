/*
 * The guide map tile opens the viewer, and synthetic touch events built by touch drive its image
 * matrix. The matrix values are then read back to check the drag and the pinch.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.gov.valletia.lhccasemanagement.drawer.ActivityImageViewer;

public class ActivityImageViewerTest extends AppTestBase {

    @Test
    public void guideMapTileShowsThePictureUnderItsTitleAndDragAndPinchMoveIt() {
        ActivityImageViewer viewer = Robolectric.buildActivity(ActivityImageViewer.class, tapHomeTile(6)).setup().get();
        assertEquals("Guide Map", viewer.getSupportActionBar().getTitle().toString());
        ImageView picture = viewer.findViewById(R.id.imageView);
        assertEquals(R.drawable.guide_map_image, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertDragAndPinchMove(picture);
    }

    /** A drag by (30, 40) moves the picture so far; fingers 100 px apart spread to 200 double it. */
    static void assertDragAndPinchMove(ImageView picture) {
        // Down at (10, 10) and a move to (40, 50) make a drag of (30, 40), so the translation
        // becomes (30, 40) at scale 1.
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 50));
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 50));
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(40, values[Matrix.MTRANS_Y], 0.01);

        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index 1 shifted into the action marks the second finger, at (200, 100), as
        // the one going down.
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // Both fingers move 50 px outward, so the gap grows from 100 to 200 while the midpoint
        // stays at (150, 100).
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        // The drag's (30, 40) is scaled about the midpoint: x = 150 + (30 - 150) * 2 = -90 and y =
        // 100 + (40 - 100) * 2 = -20.
        picture.getImageMatrix().getValues(values);
        assertEquals(2, values[Matrix.MSCALE_X], 0.01);
        assertEquals(2, values[Matrix.MSCALE_Y], 0.01);
        // scaled about the fingers' midpoint (150, 100)
        assertEquals(150 + (30 - 150) * 2, values[Matrix.MTRANS_X], 0.01);
        assertEquals(100 + (40 - 100) * 2, values[Matrix.MTRANS_Y], 0.01);
    }

    /**
     * Takes x, y pairs, one per finger, and gives them pointer ids 0, 1 and so on in order. Times,
     * meta state and flags are all zero, and precision is 1.
     */
    static MotionEvent touch(int action, float... xy) {
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
