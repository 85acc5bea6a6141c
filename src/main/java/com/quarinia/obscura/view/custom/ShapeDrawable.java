/*
 * Draws one named shape with a single Paint, white by default, either stroked or filled. The name
 * selects the branch in draw: Circle is sized from width, and Oval and Rectangle from a bounds
 * rectangle built by setWidth and setHeight. Triangle, Polygon and Rhombus use the closed path
 * from setPath, Path uses an open polyline rebuilt from the stored points, and Star joins each
 * point to the one two places before it. Every setter except setAlpha and setColorFilter calls
 * invalidateSelf.
 */
package com.quarinia.obscura.view.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class ShapeDrawable extends Drawable {
    private String mShapeName;
    private int width;

    private int height;

    private int strokeWidth;
    private Paint paint;
    private boolean stroke;

    private RectF bounds;
    private int color;
    private float[] xs;
    private float[] ys;
    private Path path;

    public ShapeDrawable(String shapeName, int strokeWidth, int width, int height, boolean stroke) {

        this.mShapeName = shapeName;
        this.width = width;
        this.height = height;
        this.strokeWidth = strokeWidth;
        this.stroke = stroke;

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        // Only Oval and Rectangle draw from bounds, which start at width x height.
        if ("Oval".equals(shapeName) || "Rectangle".equals(shapeName)) {
            setWidth(width);
            setHeight(height);
        }

    }

    /**
     * Path and Star draw the given points; Triangle, Polygon and Rhombus their closed outline,
     * which stays empty for empty arrays until setPath is called.
     */
    public ShapeDrawable(String shapeName, int strokeWidth, float[] xs, float[] ys, boolean stroke) {

        this.mShapeName = shapeName;
        this.strokeWidth = strokeWidth;
        path = new Path();
        this.xs = xs;
        this.ys = ys;
        if (xs.length > 0) setPath(xs, ys);

        this.stroke = stroke;
        Log.e("otest", "path soze" + path.isEmpty());
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);

    }

    /**
     * Sets no style, so Paint's default FILL applies, and leaves path, bounds and points null
     * until their setters run.
     */
    public ShapeDrawable(String mShapeName) {
        this.mShapeName = mShapeName;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
    }

    /**
     * Returns the last value given to setColor, which is 0 before any call even though the paint
     * starts white.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // Changes only the alpha of the paint colour and does not invalidate, so the change shows
        // on the next redraw.
        paint.setAlpha(alpha);

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);

        invalidateSelf();
    }

    /**
     * Builds a closed outline by moving to the first point, lining through the rest, then
     * returning to the first. For xs {0, 10, 5} and ys {0, 0, 8}, the segments run (0,0), (10,0),
     * (5,8), (0,0). Non-null arrays need at least one point, and ys needs at least as many entries
     * as xs.
     */
    public void setPath(float[] xs, float[] ys) {
        this.xs = xs;
        this.ys = ys;
        if (path == null) {
            path = new Path();
        }
        // Reset first so a repeated call replaces the outline instead of adding a second contour.
        path.reset();
        if (xs != null && ys != null) {
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < xs.length; i++) {
                Log.e("otest", "x[" + i + "]" + xs[i] + "y[" + i + "]" + ys[i]);
                path.lineTo(xs[i], ys[i]);
            }
            path.lineTo(xs[0], ys[0]);
        }
        invalidateSelf();
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        // Creates bounds on first use; only top and bottom are set here, while left and right come
        // from setWidth.
        if (bounds == null)
            bounds = new RectF();
        bounds.top = 0;
        bounds.bottom = height;
        this.height = height;
        invalidateSelf();
    }

    /**
     * Stores the points without rebuilding path, so the Path and Star branches use them on the
     * next draw while Triangle, Polygon and Rhombus keep their old outline.
     */
    public void setPoints(float[] xs, float[] ys) {
        this.xs = xs;
        this.ys = ys;
        invalidateSelf();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    public float[] getXs() {
        return xs;
    }

    public void setWidth(int width) {
        if (bounds == null)
            bounds = new RectF();
        bounds.left = 0;
        bounds.right = width;
        this.width = width;
        invalidateSelf();
    }

    public float[] getYs() {
        return ys;
    }

    public int getWidth() {
        return width;
    }

    public boolean isStroke() {
        return stroke;
    }

    @Override
    public void draw(Canvas canvas) {
        Log.e("otest", "mShapeName" + mShapeName);
        switch (mShapeName) {
            case "Circle":
                Log.e("otest", "circle");
                // Centre and radius all come from width, so height is ignored; with integer
                // division, width 101 gives centre (50, 50) and radius 50.
                canvas.drawCircle(width / 2, width / 2, width / 2, paint);
                break;
            case "Oval":
                canvas.drawOval(bounds, paint);
                break;
            case "Rectangle":
                canvas.drawRect(bounds, paint);
                break;
            case "Triangle":
            case "Polygon":
            case "Rhombus":
                canvas.drawPath(path, paint);
                break;
            case "Path":
                if (path == null) {
                    path = new Path();
                }
                // Rebuilt from xs and ys on each draw and, unlike setPath, left open.
                path.reset();
                if (xs != null && ys != null) {
                    for (int i = 0; i < xs.length; i++) {
                        if (path.isEmpty()) {
                            path.moveTo(xs[i], ys[i]);
                        } else {
                            path.lineTo(xs[i], ys[i]);
                        }
                    }
                    canvas.drawPath(path, paint);
                }
                break;

            case "Star":
                if (ys != null && xs != null) {
                    for (int i = 0; i < xs.length; i++) {

                        // Joins point i to point i-2, wrapping with (length + i - 2) % length;
                        // with five points the pairs are 0-3, 1-4, 2-0, 3-1 and 4-2, which form a
                        // five-pointed star.
                        canvas.drawLine(xs[i], ys[i], xs[(xs.length + i - 2) % xs.length], ys[(ys.length + i - 2) % ys.length], paint);
                    }

                }

                break;


        }
    }
}
