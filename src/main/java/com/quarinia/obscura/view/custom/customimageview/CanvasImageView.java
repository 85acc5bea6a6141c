/*
 * Shows an image that can be dragged, pinch-zoomed and rotated, with all its transforms kept in
 * one shared Matrix, imageMatrix. Touch handling in onTouch and the public rotate, zoom, translate
 * and moveClamped calls all change this matrix and push it back with setImageMatrix. onTouch
 * reports each touch to a CanvasUpdateListener, then drags by moving the view's FrameLayout
 * margins and zooms about midPoint on a pinch. When blocked, touches are ignored and onDraw
 * outlines the image with a black frame. The max canvas sizes bound moveClamped and
 * setMaxCanvasWidth.
 */
package com.quarinia.obscura.view.custom.customimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CanvasImageView extends AppCompatImageView implements View.OnTouchListener
{

    private static final String TAG = "CanvasImageView";
    /**
     * Snapshot of imageMatrix taken when a drag or pinch starts; drag moves rebuild the matrix
     * from it so offsets do not pile up.
     */
    Matrix savedMatrix = new Matrix();
    Matrix imageMatrix = new Matrix();
    Rect boundsRect = new Rect();
    Paint paint = new Paint();
    // identifies the current mode: 0 none, 1 dragging, 2 pinching
    int touchMode = 0;
    // start position of drag
    PointF downPoint = new PointF();
    // pivot point, used for rotating and zooming
    PointF midPoint = new PointF();
    // distance moved during the drag
    PointF dragDelta = new PointF();
    /**
     * Running product of zoom factors, kept apart from the matrix; onDraw and setMaxCanvasWidth
     * use it as the image's size factor.
     */
    private float scale = 1f;
    /**
     * Sum of every rotate amount, used by onDraw to turn the frame corners.
     */
    private float rotationDegrees = 0;
    private float lastRotation;
    private CanvasUpdateListener canvasUpdateListener;
    float startSpacing = 1f;
    /**
     * Becomes true on the first rotate and is not cleared here; onDraw rotates the frame corners
     * only while it is set.
     */
    private boolean rotated;
    /**
     * When true, touches are ignored and onDraw draws the frame around the image.
     */
    private boolean isBlocked;
    /**
     * Limits that moveClamped and setMaxCanvasWidth keep the image's left and top edges within.
     */
    int maxCanvasWidth;
    int maxCanvasHeight;
    /**
     * Distance from the raw touch point to the view's margins at ACTION_DOWN, so a drag keeps the
     * finger at the same spot on the view.
     */
    private int dragOffsetX;
    private int dragOffsetY;


    /**
     * Stores the canvas limits, sets up a black 10 px paint for the blocked-state frame, and
     * applies an identity matrix.
     */
    public CanvasImageView(Context context, int maxCanvasWidth, int maxCanvasHeight)
    {

        super(context);

        this.maxCanvasWidth = maxCanvasWidth;
        this.maxCanvasHeight = maxCanvasHeight;

        isBlocked = false;
        imageMatrix = new Matrix();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);

        setImageMatrix(imageMatrix);

    }

    /**
     * Leaves the canvas limits at zero and the paint at its defaults; initCanvas performs the same
     * setup as the three-argument constructor.
     */
    public CanvasImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CanvasImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Adds to rotationDegrees and turns the image about its current centre; a drawable must
     * already be set.
     */
    public void rotate(float rotation)
    {
        Log.e(TAG, "onRotate" + rotation + "degrees");

        rotationDegrees += rotation;
        lastRotation = rotation;
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        // The far corner is the drawable's corner mapped through the whole matrix, skew entries
        // included, so the pivot is the image's centre after any earlier rotation. For example,
        // scale 2, drawable 100x50 and translation (10,20) give a far corner of (210,120) and a
        // pivot of (110,70).
        float dX = values[Matrix.MSCALE_X] * getDrawable().getIntrinsicWidth() + values[Matrix.MSKEW_X] * getDrawable().getIntrinsicHeight() + transX;
        float dY = values[Matrix.MSKEW_Y] * getDrawable().getIntrinsicWidth() + values[Matrix.MSCALE_Y] * getDrawable().getIntrinsicHeight() + transY;

        // The pivot is the midpoint of the top-left and far corners, and it also becomes the pivot
        // for a later zoom.
        midPoint.x = (transX + dX) / 2;
        midPoint.y = (transY + dY) / 2;
        imageMatrix.postRotate(rotation, midPoint.x, midPoint.y);
        rotated = true;
        setImageMatrix(imageMatrix);
        invalidate();
    }

    public void translate(float deltaX, float deltaY)
    {
        imageMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(imageMatrix);
        Log.e(TAG, "initMove" + deltaX + "dx" + deltaY + "dy");
    }

    /**
     * Discards any earlier transform by starting from a new identity matrix, while scale and
     * rotationDegrees keep their values.
     */
    public void initCanvas(int maxCanvasWidth, int maxCanvasHeight)
    {
        this.maxCanvasWidth = maxCanvasWidth;
        this.maxCanvasHeight = maxCanvasHeight;

        isBlocked = false;
        imageMatrix = new Matrix();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);

        setImageMatrix(imageMatrix);
    }

    /**
     * Averages the first two pointers, so the event must carry at least two. For example,
     * (100,200) and (300,400) give (200,300).
     */
    public void computeMidPoint(PointF point, MotionEvent event)
    {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    public void logEvent(MotionEvent event)
    {
        // Indexed by the masked action code, which covers 0 to 9 here; codes 7 to 9 have
        // placeholder names.
        String names[] = {"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP",
                "7?", "8?", "9?"};
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_").append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent
                .ACTION_POINTER_UP)
        {
            sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            sb.append(")");
        }
        sb.append("[");
        for (int i = 0; i < event.getPointerCount(); i++)
        {
            sb.append("#").append(i);
            sb.append("(pid ").append(event.getPointerId(i));
            sb.append(")=").append((int) event.getX(i));
            sb.append(",").append((int) event.getY(i));
            if (i + 1 < event.getPointerCount())
            {
                sb.append(";");
            }
        }
        sb.append("]");

    }

    /**
     * Straight-line distance between the first two pointers; for example, (0,0) and (30,40) give
     * 50.
     */
    public float spacing(MotionEvent event)
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Scales about midPoint, which is set by a pinch, by rotate, or by setMidX and setMidY. scale
     * tracks the product, so factors 1.5 then 2 give 3.
     */
    public void zoom(float scaleFactor)
    {
        scale = scale * scaleFactor;
        imageMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
        setImageMatrix(imageMatrix);
        invalidate();

    }

    public void moveClamped(float dX, float dY)
    {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float newYPos = transY + dY;

        // The image's right and bottom edges, computed from the scale and translation entries
        // only.
        float dXIncEdge = values[Matrix.MSCALE_X] * getDrawable().getIntrinsicWidth() + transX;
        float dYIncEdge = values[Matrix.MSCALE_Y] * getDrawable().getIntrinsicHeight() + transY;

        // If the new left edge would reach maxCanvasWidth, the step is replaced by one that stops
        // 10 px inside. For example, width 500, transX 480 and dX 40 give 520 >= 500, so dX
        // becomes 10 and the edge lands at 490.
        dX = transX + dX >= maxCanvasWidth ? maxCanvasWidth - transX - 10 : dX;
        dY = newYPos >= maxCanvasHeight ? maxCanvasHeight - transY - 10 : dY;
        // If the right or bottom edge is already at or before zero, 10 px is added to the step to
        // pull the image back in.
        dX = dXIncEdge <= 0 ? dX + 10 : dX;
        dY = dYIncEdge <= 0 ? dY + 10 : dY;

        imageMatrix.postTranslate(dX, dY);

        setImageMatrix(imageMatrix);
        invalidate();
    }

    public boolean getIsBlocked()
    {
        return isBlocked;
    }

    public float getMidX()
    {
        return midPoint.x;
    }

    public float getMidY()
    {
        return midPoint.y;
    }

    public float getScale()
    {
        return scale;
    }

    /**
     * Reads the current translation from the matrix each time rather than caching it.
     */
    public float getTranslateX()
    {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        Log.e(TAG, "getTranslateX" + transX + "transX");

        return transX;
    }

    public float getTranslateY()
    {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float transY = values[Matrix.MTRANS_Y];
        Log.e(TAG, "getTranslateY" + transY + "transY");

        return transY;
    }

    /**
     * Returns the sum of rotate amounts, not an angle read from the matrix.
     */
    public float getmRotationDegrees()
    {
        Log.e(TAG, "getmRotationDegrees" + rotationDegrees + "mRotationDegrees");

        return rotationDegrees;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The frame is drawn before super.onDraw, so the image paints over the frame wherever they
        // overlap.
        if (isBlocked)
        {
            float[] matrixValues = new float[9];
            imageMatrix.getValues(matrixValues);

            Log.e("drw", "matrixValues[Matrix.MSCALE_X]" + matrixValues[Matrix.MSCALE_X]
                    + " matrixValues[Matrix.MTRANS_X]" + matrixValues[Matrix.MTRANS_X]);

            // The size comes from the tracked scale, not from the matrix scale entries.
            float height = scale * getDrawable().getIntrinsicHeight();


            float width = scale * getDrawable().getIntrinsicWidth();

            float tX = matrixValues[Matrix.MTRANS_X];
            float tY = matrixValues[Matrix.MTRANS_Y];
            float tXEnd = tX + width;
            float tYEnd = tY + height;

            // corners of the frame: (tX, tY), (tXEndSin, tYEndSin), (tXEnd, tYEnd), (tXSin, tYSin)
            float tXEndSin = tX + width;
            float tYEndSin = tY;
            float tXSin = tX;
            float tYSin = tY + height;

            // Each corner is rotated about (tX, tY) by x' = dx cos - dy sin + tX and y' = dx sin +
            // dy cos + tY. At 90 degrees with width 100, the corner (tX+100, tY) maps to (tX,
            // tY+100).
            if (rotated)
            {
                tXEndSin = (float) ((tX + width - tX) * Math.cos(Math.toRadians(rotationDegrees)) -
                        (tY - tY)
                        * Math.sin(Math
                        .toRadians(rotationDegrees)) + tX);
                tYEndSin = (float) ((tX + width - tX) * Math.sin(Math.toRadians(rotationDegrees)) +
                        (tY
                                - tY)
                        * Math.cos(Math
                        .toRadians(rotationDegrees)) + tY);

                tXSin = (float) ((tX - tX) * Math.cos(Math.toRadians(rotationDegrees)) -
                        (tYEnd - tY)
                        * Math.sin(Math
                        .toRadians(rotationDegrees)) + tX);

                tYSin = (float) ((tX - tX) * Math.sin(Math.toRadians(rotationDegrees)) +
                        (tYEnd - tY)
                        * Math.cos(Math
                        .toRadians(rotationDegrees)) + tY);

                // The far corner is the sum of both edge vectors from (tX, tY), which keeps the
                // four lines a parallelogram.
                tXEnd = tXEndSin + tXSin - tX;
                tYEnd = tYEndSin + tYSin - tY;
            }

            canvas
                    .drawLine(tX, tY, tXEndSin, tYEndSin, paint);
            canvas
                    .drawLine(tXEndSin, tYEndSin, tXEnd, tYEnd, paint);
            canvas
                    .drawLine(tXEnd, tYEnd, tXSin, tYSin, paint);
            canvas
                    .drawLine(tXSin, tYSin, tX, tY, paint);

            // The bounds pad the unrotated box by 5 px on each side, whatever the rotation.
            boundsRect.left = (int) tX - 5;
            boundsRect.top = (int) tY - 5;
            boundsRect.right = (int) (width + tX) + 5;
            boundsRect.bottom = (int) (height + tY) + 5;
        }
        super.onDraw(canvas);

    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        Log.e(TAG, "onTouch");

        // Returning false leaves the event unconsumed, so a blocked view takes no further part in
        // the gesture.
        if (isBlocked)
        {
            return false;
        }

        Rect viewRect = new Rect();

        // The touch is in this view's own coordinates, so it is compared with the view's own
        // bounds, whatever its margins.
        viewRect.set(0, 0, getWidth(), getHeight());

        // An outside touch goes to onOutsideTouch and is not consumed; an inside touch first
        // reports the view's tag, so both the listener and a tag must be set.
        if (!viewRect.contains((int) event.getX(), (int) event.getY()))
        {
            canvasUpdateListener.onOutsideTouch();

            return false;
        }
        else
        {
            canvasUpdateListener.onTagTouch(getTag().toString());
        }

        Log.e(TAG, "event" + event.getActionMasked());

        // Raw screen coordinates are used for the margin drag, so the offset does not shift as the
        // view itself moves.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // This cast, and the FrameLayout.LayoutParams casts below, need the view to be an
        // ImageView inside a FrameLayout.
        ImageView imageView = (ImageView) view;
        // Builds a description of the touch event
        logEvent(event);
        // Stops the parent from intercepting the rest of the gesture, such as for scrolling.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            // first finger down only
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                downPoint.set(event.getX(), event.getY());
                touchMode = 1;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView
                        .getLayoutParams();
                // For example, raw x 300 with leftMargin 100 gives dragOffsetX 200; a later move
                // to raw x 350 sets leftMargin to 150.
                dragOffsetX = x - layoutParams.leftMargin;
                dragOffsetY = y - layoutParams.topMargin;
                break;

            // finger dragging
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1)
                {
                    dragDelta.x = event.getX() - downPoint.x;
                    dragDelta.y = event.getY() - downPoint.y;
                    // Rebuilding from the snapshot makes dragDelta the total from the down point,
                    // not from the last move; the view is also moved through its margins.
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(dragDelta.x, dragDelta.y);
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) imageView
                            .getLayoutParams();
                    layoutParams2.leftMargin = x - dragOffsetX;
                    layoutParams2.topMargin = y - dragOffsetY;
                    imageView.setLayoutParams(layoutParams2);
                    imageView.postInvalidate();
                    imageView.setBackgroundColor(Color.BLUE);
                }
                else if (touchMode == 2)
                {
                    float newSpacing = spacing(event);
                    // Spacings of 10 px or less are skipped, so near-touching fingers do not
                    // produce extreme ratios.
                    if (newSpacing > 10f)
                    {
                        // Each step zooms by the ratio to the previous spacing, so spacing going
                        // from 100 to 150 multiplies the accumulated scale by 1.5.
                        zoom(newSpacing / startSpacing);
                        startSpacing = newSpacing;
                    }
                }
                break;

            // second finger down
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts only if the fingers are more than 10 px apart; otherwise
                // touchMode keeps its value.
                startSpacing = spacing(event);
                if (startSpacing > 10f)
                {
                    savedMatrix.set(imageMatrix);
                    computeMidPoint(midPoint, event);
                    touchMode = 2;
                }
                break;

            // first finger up
            case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture; a remaining finger does nothing until a new
                // ACTION_DOWN.
                touchMode = 0;
                break;
            // second finger up
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
        }
        imageView.setBackgroundColor(Color.BLUE);
        // Touch gestures act on the same imageMatrix as rotate, zoom and moveClamped, so an earlier
        // rotation or zoom stays.
        imageView.setImageMatrix(imageMatrix);
        // Consuming the event keeps the rest of the gesture's events coming to this listener.
        return true;
    }

    public void setIsBlocked(boolean block)
    {
        isBlocked = block;
        // Redraws so the frame appears or disappears at once.
        invalidate();
    }

    public void setMaxCanvasHeight(int value)
    {
        // Only stores the limit; unlike setMaxCanvasWidth, it does not move the image.
        maxCanvasHeight = value;
    }

    public void setMaxCanvasWidth(int value)
    {
        // When the width shrinks past the left edge, the image is shifted so its right edge lands
        // on the new width. For example, value 400, translateX 450 and image width 200 give delta
        // -250, moving the left edge to 200.
        if (value < this.maxCanvasWidth)
        {
            float translateX = getTranslateX();
            if (translateX > value)
            {
                float imWidth = getDrawable().getIntrinsicWidth() * this.scale;
                float delta = value - (translateX + imWidth);
                imageMatrix.postTranslate(delta, 0);
                setImageMatrix(imageMatrix);
            }
        }
        this.maxCanvasWidth = value;
    }

    public void setMidX(float midX)
    {
        // Lets a caller restore the pivot that zoom uses.
        this.midPoint.x = midX;
    }

    public void setMidY(float midY)
    {
        this.midPoint.y = midY;
    }

    public void setOnCanvasUpdateListner(CanvasUpdateListener canvasUpdateListener)
    {
        // Needs to be called before touches arrive, since onTouch calls the listener without a
        // null check.
        this.canvasUpdateListener = canvasUpdateListener;
    }

    public void setScale(float scale)
    {
        // Overwrites only the tracked factor and leaves the matrix unchanged; onDraw and
        // setMaxCanvasWidth sizes then follow this value.
        this.scale = scale;
    }

}
