// Stand-in for the rotate gesture detector of the android-gesture-detectors library (shipped under the
// obfuscated name c.a.a.a.c_2; real name RotateGestureDetector), which no registry serves. Small working
// replacement keeping the names the callers use: a(MotionEvent) = onTouchEvent, b() =
// getRotationDegreesDelta, b_2 = SimpleOnRotateGestureListener with a(detector) = onRotate.
package c.a.a.a;

import android.content.Context;
import android.view.MotionEvent;

public class c_2 {

    /** Rotate listener: a(detector) is called for every two-finger move, with the angle delta in b(). */
    public static class b_2 {
        public boolean a(c_2 detector) {
            return false;
        }
    }

    private final b_2 listener;
    private float lastAngle;
    private float rotationDelta;
    private boolean tracking;

    public c_2(Context context, b_2 listener) {
        this.listener = listener;
    }

    /** Feeds one touch event; reports the change in angle of the line through the first two fingers. */
    public boolean a(MotionEvent event) {
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int first = -1, second = -1;
        for (int i = 0; i < event.getPointerCount() && second < 0; i++) {
            if (i == skip) continue;
            if (first < 0) first = i; else second = i;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || second < 0) {
            tracking = false;
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(second) - event.getY(first),
                event.getX(second) - event.getX(first)));
        if (action == MotionEvent.ACTION_MOVE && tracking) {
            float delta = angle - lastAngle;
            if (delta > 180) delta -= 360;
            if (delta < -180) delta += 360;
            rotationDelta = delta;
            lastAngle = angle;
            return listener.a(this);
        }
        // A finger went down or up: start again from the new pair without reporting a jump.
        lastAngle = angle;
        tracking = true;
        return true;
    }

    public float b() {
        return rotationDelta;
    }
}
