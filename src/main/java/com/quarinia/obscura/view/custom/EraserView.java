/*
 * Lets the user erase a copy of a bitmap by touch. The constructor copies the source into a mask
 * bitmap of the same size. Each touch event punches a transparent circle of radius 30 into that
 * mask with a CLEAR-mode paint. onDraw then shows the mask over the view's background colour,
 * together with a blue ring at the last touch point.
 */
package com.quarinia.obscura.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

public class EraserView extends View implements View.OnTouchListener {
    private Bitmap sourceBitmap;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Path touchPath;
    private final Paint eraserPaint;
    private final Paint bitmapPaint;
    private Paint outlinePaint;
    private int touchY;
    private int touchX;


    public EraserView(Context context, Bitmap bitmap, int backgroundColor) {
        super(context);
        this.touchX = 0;
        this.touchY = 0;
        this.eraserPaint = new Paint();
        this.bitmapPaint = new Paint();
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        setBackgroundColor(backgroundColor);
        this.sourceBitmap = bitmap;
        // ARGB_8888 keeps an alpha channel, so cleared pixels turn transparent and the background
        // colour shows through.
        this.maskBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), Config.ARGB_8888);
        this.maskCanvas = new Canvas();
        this.maskCanvas.setBitmap(this.maskBitmap);
        this.maskCanvas.drawColor(Color.TRANSPARENT);
        this.maskCanvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, null);
        this.touchPath = new Path();
        this.outlinePaint = new Paint();
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setColor(Color.BLUE);
        this.outlinePaint.setStyle(Style.STROKE);
        this.outlinePaint.setStrokeJoin(Join.MITER);
        this.outlinePaint.setStrokeWidth(4.0f);
        this.eraserPaint.setAlpha(0);
        this.eraserPaint.setStrokeJoin(Join.ROUND);
        this.eraserPaint.setStrokeCap(Cap.ROUND);
        // CLEAR zeroes every pixel the circle covers, whatever the paint's colour or alpha.
        this.eraserPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        this.eraserPaint.setAntiAlias(true);
    }

    protected void onDraw(Canvas canvas) {
        // Drawn at the origin without scaling, so mask pixels match the view coordinates read in
        // onTouch, and a mask larger than the view is cropped.
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.bitmapPaint);
        canvas.drawPath(this.touchPath, this.outlinePaint);
    }

    public boolean onTouch(View v, MotionEvent event) {
        this.touchX = (int) event.getX();
        this.touchY = (int) event.getY();
        // Each event erases one circle at its own point; successive move events are not joined by
        // a stroke.
        this.maskCanvas.drawCircle(this.touchX, this.touchY, 30.0f, this.eraserPaint);
        this.touchPath.reset();
        // Rebuilt on every event so only the latest point carries the ring.
        this.touchPath.addCircle(this.touchX, this.touchY, 30.0f, Direction.CW);
        // ACTION_UP removes the outline, so the ring disappears when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.touchPath.reset();
        }
        invalidate();
        return true;
    }

}
