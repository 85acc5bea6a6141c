/*
 * Runs ShapeRenderer's bitmap and Uri entry points on solid red input, the Uri cases on PNG files
 * written by TestImages, and reads single pixels. Red marks inside the named shape, 0 marks
 * outside, and a name the renderer does not know gives no red at all.
 */
package app.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.quarinia.mural.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rule the Shape tool rests on: the photo is kept inside the named shape, cleared outside it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeRendererTest {

    private static Bitmap red(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    @Test
    public void photoIsScaledToTheRequestAndKeptOnlyInsideTheShape() throws Exception {
        // 80x40 scaled to a 40 px width: 40x20, circle of radius 10 at its centre
        Bitmap circle = ShapeRenderer.cropBitmapToShape(red(80, 40), "Circle", 40, 40, 0);
        assertEquals(40, circle.getWidth());
        assertEquals(20, circle.getHeight());
        assertEquals(Color.RED, circle.getPixel(20, 10));
        assertEquals(0, circle.getPixel(2, 2));
        Bitmap triangle = ShapeRenderer.cropUriToShape(TestImages.png(RuntimeEnvironment.getApplication(), "sq", 40, 40, Color.RED), "Triangle", 40, 40, 0);
        // A point near the bottom middle lies inside the triangle's base, while the top-left
        // corner lies outside.
        assertEquals(Color.RED, triangle.getPixel(20, 35));
        assertEquals(0, triangle.getPixel(2, 2));
        Bitmap wide = ShapeRenderer.cropUriToShape(TestImages.png(RuntimeEnvironment.getApplication(), "wide", 120, 40, Color.RED), "Circle", 120, 40, 0);
        assertEquals(Color.RED, wide.getPixel(60, 20));
        // On the 120x40 image, x 10 is 50 px from the centre, outside a circle limited by the 40
        // px height.
        assertEquals(0, wide.getPixel(10, 20));
        assertEquals(0, ShapeRenderer.cropBitmapToShape(red(40, 40), "Unknown", 40, 40, 0).getPixel(20, 20));
    }
}
