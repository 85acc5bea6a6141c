/*
 * Records a freehand trace from touch input and draws it. Every touch event appends its
 * coordinates to the xs and ys lists and invalidates the view. onDraw then adds the latest point
 * to the path, so the drawn path gains one vertex per draw while the lists keep every event. The
 * coordinate getters copy those lists into arrays.
 */
package com.quarinia.obscura.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View implements View.OnTouchListener {


    private Paint paint;
    private Path path;
    private List<Float> xs;
    private List<Float> ys;
    private float touchX;
    private float touchY;
    private boolean solid;

    public PaintView(Context context) {
        super(context);
        init();

    }

    public PaintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();

    }

    public PaintView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();

    }

    public PaintView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init();

    }


    /**
     * The array holds one more entry than there were touch events, because of the seeded first
     * entry.
     */
    public float[] getXCordinates() {

        float[] floats = new float[xs.size()];
        for (int i = 0; i < xs.size(); i++) {
            floats[i] = xs.get(i);
        }

        Log.e("idx", "mXPoints size" + xs.size() + "x size" + floats.length);

        return floats;
    }

    public float[] getYCordinates() {

        float[] floats = new float[ys.size()];

        for (int i = 0; i < ys.size(); i++) {
            floats[i] = ys.get(i);
        }

        return floats;

    }

    private void init() {
        path = new Path();
        xs = new ArrayList<>();
        // Seeds both lists with the fields' default of 0, so index 0 of each returned array is (0,
        // 0) before any touch.
        xs.add(touchX);
        ys = new ArrayList<>();

        ys.add(touchY);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        // A freehand line until setIsSolid asks for the traced area to be filled.
        paint.setStyle(Paint.Style.STROKE);
        setOnTouchListener(this);

    }


    protected void onDraw(Canvas canvas) {
        if (path.isEmpty()) {
            // On the first draw this only moves to (touchX, touchY), which is (0, 0) until a touch
            // arrives.
            path.moveTo(touchX, touchY);
        } else {
            // Later draws add a straight segment to the newest point; a redraw with no new touch
            // adds a zero-length segment.
            path.lineTo(touchX, touchY);
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        touchX = motionEvent.getX();
        touchY = motionEvent.getY();
        // Down, move and up events are all recorded, so an up at the last move's position repeats
        // that point.
        xs.add(touchX);
        ys.add(touchY);
        invalidate();
        return true;
    }

    @Override
    public void setBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setIsSolid(boolean isSolid) {
        this.solid = isSolid;
        paint.setStyle(isSolid ? Paint.Style.FILL : Paint.Style.STROKE);
        invalidate();
    }
}
