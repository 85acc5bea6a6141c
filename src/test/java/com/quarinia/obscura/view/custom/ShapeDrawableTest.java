/*
 * Robolectric tests of ShapeDrawable and PaintView in native graphics mode: each draws onto a
 * 60x60 transparent bitmap and checks single pixels on or off the expected marks. ShapeDrawable is
 * drawn through draw; PaintView is fed touch moves and drawn after each one.
 */
package com.quarinia.obscura.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The overlay tool's drawing rules: shapes from points, and the freehand line that a Path is traced with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeDrawableTest {

    private static Bitmap draw(ShapeDrawable shape) {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        shape.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Points (10,10), (50,10), (50,50): a filled triangle, and an open Path line 9 px wide with no closing chord. */
    @Test
    public void shapesFromPointsDrawThemAtTheirStrokeWidth() {
        float[] xs = {10, 50, 50}, ys = {10, 10, 50};
        // (40,20) lies inside the triangle (10,10), (50,10), (50,50), since there y is at most x,
        // so filling paints it.
        assertNotEquals(0, draw(new ShapeDrawable("Triangle", 5, xs, ys, false)).getPixel(40, 20));
        Bitmap path = draw(new ShapeDrawable("Path", 9, xs, ys, true));
        // (30,13) is 3 px below the top edge, within the 4.5 px half-width of a 9 px line.
        assertNotEquals(0, path.getPixel(30, 13));
        // (30,30) lies on the chord from (50,50) back to (10,10), so it stays clear only if the
        // path is neither closed nor filled.
        assertEquals(0, path.getPixel(30, 30));
    }

    @Test
    public void freehandTraceIsALineNotAFilledArea() {
        PaintView view = new PaintView(RuntimeEnvironment.getApplication());
        Bitmap shot = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        for (float[] p : new float[][]{{10, 10}, {50, 10}, {50, 50}}) {
            // Only ACTION_MOVE events are sent, each followed by a draw onto the same canvas.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p[0], p[1], 0));
            view.draw(canvas);
        }
        assertNotEquals(0, shot.getPixel(30, 10));
        // (30,10) lies on the first segment, while (40,20) inside the would-be triangle stays
        // clear.
        assertEquals(0, shot.getPixel(40, 20));
    }
}
