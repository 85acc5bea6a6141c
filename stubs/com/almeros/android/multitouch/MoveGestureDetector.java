// Stand-in for MoveGestureDetector of the android-gesture-detectors library, which no registry serves.
// Small working replacement with only the members the callers use.
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {

    /** Move listener: onMove is called for every move event, with the focus delta in getFocusDelta(). */
    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnMoveGestureListener listener;
    private final PointF focusDelta = new PointF();
    private final PointF lastFocus = new PointF();
    private boolean tracking;

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        this.listener = listener;
    }

    /** Feeds one touch event; reports the focus movement since the previous event. */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || count == 0) {
            tracking = false;
            return true;
        }
        float focusX = sumX / count;
        float focusY = sumY / count;
        if (action == MotionEvent.ACTION_MOVE && tracking) {
            focusDelta.set(focusX - lastFocus.x, focusY - lastFocus.y);
            lastFocus.set(focusX, focusY);
            return listener.onMove(this);
        }
        // Down and pointer changes restart from the new focus without reporting a jump.
        lastFocus.set(focusX, focusY);
        tracking = true;
        return true;
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }
}
