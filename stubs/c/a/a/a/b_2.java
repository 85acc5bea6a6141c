// Stand-in for the move gesture detector of the android-gesture-detectors library (shipped under the
// obfuscated name c.a.a.a.b_2; real name MoveGestureDetector), which no registry serves. Small working
// replacement keeping the names the callers use: a(MotionEvent) = onTouchEvent, b() = getFocusDelta,
// b_3 = SimpleOnMoveGestureListener with a(detector) = onMove.
package c.a.a.a;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class b_2 {

    /** Move listener: a(detector) is called for every move event, with the focus delta in b(). */
    public static class b_3 {
        public boolean a(b_2 detector) {
            return false;
        }
    }

    private final b_3 listener;
    private final PointF focusDelta = new PointF();
    private final PointF lastFocus = new PointF();
    private boolean tracking;

    public b_2(Context context, b_3 listener) {
        this.listener = listener;
    }

    /** Feeds one touch event; reports the focus movement since the previous event. */
    public boolean a(MotionEvent event) {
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
            return listener.a(this);
        }
        // Down and pointer changes restart from the new focus without reporting a jump.
        lastFocus.set(focusX, focusY);
        tracking = true;
        return true;
    }

    public PointF b() {
        return focusDelta;
    }
}
