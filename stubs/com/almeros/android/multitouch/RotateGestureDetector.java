// Stand-in for RotateGestureDetector of the android-gesture-detectors library, which no registry serves.
// Small working replacement with only the members the callers use.
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {

    /**
     * Rotate listener: onRotate is called for every two-finger move, with the angle delta in
     * getRotationDegreesDelta().
     */
    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnRotateGestureListener listener;
    private float lastAngle;
    private float rotationDelta;
    private boolean tracking;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        this.listener = listener;
    }

    /** Feeds one touch event; reports the change in angle of the line through the first two fingers. */
    public boolean onTouchEvent(MotionEvent event) {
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
            return listener.onRotate(this);
        }
        // A finger went down or up: start again from the new pair without reporting a jump.
        lastAngle = angle;
        tracking = true;
        return true;
    }

    public float getRotationDegreesDelta() {
        return rotationDelta;
    }
}
