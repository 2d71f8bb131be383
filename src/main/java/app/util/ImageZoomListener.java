/*
 * Pans and pinch-zooms an ImageView by changing an image Matrix in response to touch events. On a
 * first finger, or a second finger more than 10 px away, the current matrix is copied to
 * savedMatrix and the mode is set to drag or zoom. Each move resets the matrix to savedMatrix and
 * applies one translate or scale measured from the start of the gesture, so changes never add up
 * within one gesture. The view must be an ImageView, and a matrix only takes effect if it uses the
 * matrix scale type.
 */
package app.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageZoomListener implements View.OnTouchListener {

    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();

    // 0 = idle, 1 = dragging, 2 = zooming
    public int mode = 0;

    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDist = 1f;

    public final void logEvent(MotionEvent rawEvent) {
        String[] touch_events = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };

        // ACTION_MASK removes the pointer index bits, leaving the base action code used to index
        // the name table.
        int touchEvent = rawEvent.getAction() & MotionEvent.ACTION_MASK;

        String actionName = touch_events[touchEvent];

        for (int i = 0; i < rawEvent.getPointerCount(); i++) {
            int pointerId = rawEvent.getPointerId(i);
            float x = rawEvent.getX(i);
            float y = rawEvent.getY(i);
            int pointerCount = rawEvent.getPointerCount();
        }
    }

    /**
     * Uses pointers 0 and 1, so it may only be called while two or more fingers are down.
     */
    public final void calculateMidPoint(PointF pointF, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        pointF.set(x / 2, y / 2);
    }

    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        // The straight-line distance between the first two pointers: fingers at (0,0) and (30,40)
        // give 50.
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouch(View view, MotionEvent rawEvent) {
        ImageView image = (ImageView) view;

        logEvent(rawEvent);

        switch (rawEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN :
                savedMatrix.set(matrix);
                startPoint.set(rawEvent.getX(), rawEvent.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN :
                oldDist = spacing(rawEvent);
                // Fingers 10 px or closer are ignored, which keeps the scale ratio from dividing
                // by a distance near zero.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    calculateMidPoint(midPoint, rawEvent);
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_POINTER_UP :
                // Lifting any finger ends the gesture, so the remaining finger does not pan until
                // a new ACTION_DOWN.
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE :
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    // The offset is measured from startPoint and applied to savedMatrix, so a
                    // finger 50 px right of where it went down always shifts the image by exactly
                    // 50 px.
                    matrix.postTranslate(rawEvent.getX() - startPoint.x, rawEvent.getY() - startPoint.y);
                } else if (mode == 2) {
                    float newDist = spacing(rawEvent);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // The ratio to the starting spacing: 100 px apart at the second touch and
                        // 150 px now gives a scale of 1.5 around the midpoint.
                        float scale = newDist / oldDist;

                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }

        image.setImageMatrix(matrix);

        // Returning true claims the whole gesture, so move and up events keep coming to this
        // listener.
        return true;
    }
}
