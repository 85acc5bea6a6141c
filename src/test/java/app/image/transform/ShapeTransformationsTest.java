/*
 * Checks the Picasso shape transformations as a group. sized builds them for one target size, each
 * is fed a solid red bitmap, and every output passes through run's recycling check before any
 * size, pixel or key assertion. Native graphics mode is used so pixel reads reflect real drawing.
 */
package app.image.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Transformation;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeTransformationsTest {

    /**
     * Entries must stay in the same order on every call, because the key test compares the same
     * index across two sizes.
     */
    private static Transformation[] sized(int w, int h) {
        return new Transformation[]{new AspectScaleTransformation(w, h), new CircleTransformation(w, h),
                new HeartTransformation(w, h), new HexagonTransformation(w, h), new OvalTransformation(w, h),
                new ParallelogramTransformation(w, h), new PolygonTransformation(w, h, 4),
                new RoundedRectTransformation(w, h), new StarTransformation(w, h), new TriangleTransformation(w, h)};
    }

    private static Bitmap photo(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return b;
    }

    /** Picasso fails a request whose transformation returns a new bitmap without recycling the input. */
    private static Bitmap run(Transformation t, Bitmap source) {
        Bitmap out = t.transform(source);
        assertFalse(t.key(), out.isRecycled());
        // For 400x300 into 200x200 a new bitmap comes back, so the source must be recycled. A
        // transformation that returns the source itself must leave it alive.
        assertEquals(t.key(), out != source, source.isRecycled());
        return out;
    }

    @Test
    public void longerSideFillsTheTargetAndTheRatioIsKept() {
        for (Transformation t : sized(200, 200)) {
            Bitmap landscape = run(t, photo(400, 300));
            Bitmap portrait = run(t, photo(300, 400));
            // 400x300 scaled by the longer side into 200x200 gives 200x150, and 300x400 gives
            // 150x200. Comparing the joined strings reports all four sizes in one failure.
            assertEquals(t.key(), Arrays.toString(new int[]{200, 150, 150, 200}), Arrays.toString(new int[]{
                    landscape.getWidth(), landscape.getHeight(), portrait.getWidth(), portrait.getHeight()}));
        }
    }

    @Test
    public void immutableSourceAlreadyAtTargetSizeIsNotDestroyedBeforeUse() {
        // At 50x50 no scaling is needed, and the int[] source is immutable. Red in the output
        // shows the photo survived, rather than pixels of a recycled input.
        for (Transformation t : sized(50, 50)) {
            int[] red = new int[50 * 50];
            Arrays.fill(red, Color.RED);
            Bitmap out = run(t, Bitmap.createBitmap(red, 50, 50, Bitmap.Config.ARGB_8888));
            int[] px = new int[50 * 50];
            out.getPixels(px, 0, 50, 0, 0, 50, 50);
            assertTrue(t.key(), Arrays.stream(px).anyMatch(c -> c == Color.RED));
        }
    }

    @Test
    public void eachShapeKeepsThePhotoInsideAndClearsOutside() {
        // {inside x, y ..., -1, outside x, y ...} in percent of the output size
        Object[][] cases = {
                {new AspectScaleTransformation(100, 100), new int[]{1, 1, 99, 99, -1}},
                {new CircleTransformation(100, 100), new int[]{50, 50, 50, 5, -1, 3, 3, 97, 97}},
                {new OvalTransformation(100, 100), new int[]{50, 50, 5, 50, -1, 3, 3, 97, 3}},
                {new RoundedRectTransformation(100, 100), new int[]{50, 50, 95, 50, -1, 3, 97, 97, 97}},
                {new TriangleTransformation(100, 100), new int[]{50, 5, 5, 97, 95, 97, -1, 5, 5, 95, 5}},
                {new ParallelogramTransformation(100, 100), new int[]{50, 50, 95, 2, 2, 97, -1, 2, 2, 98, 97}},
                {new PolygonTransformation(100, 100, 4), new int[]{50, 50, 50, 5, 95, 50, -1, 5, 5, 95, 95}},
                {new StarTransformation(100, 100), new int[]{50, 50, 50, 30, 35, 46, -1, 50, 15, 5, 5, 50, 95}},
                {new HexagonTransformation(100, 100), new int[]{50, 50, 50, 5, 5, 50, 95, 50, -1, 5, 5, 95, 5, 5, 95, 95, 95}},
                {new HeartTransformation(100, 100), new int[]{25, 25, 75, 25, 50, 90, -1, 50, 8, 3, 95, 97, 95}},
                {new PieTransformation(100, 100), new int[]{50, 90, -1, 50, 10, 10, 50}},
        };
        for (Object[] c : cases) {
            Transformation t = (Transformation) c[0];
            Bitmap out = run(t, photo(200, 200));
            int[] p = (int[]) c[1];
            int alpha = 255;
            // Values are read in x, y pairs. At the -1 marker the expected alpha switches from 255
            // to 0, and i-- plus the loop's i += 2 resumes right after the marker.
            for (int i = 0; i < p.length; i += 2) {
                if (p[i] < 0) {
                    alpha = 0;
                    i--;
                    continue;
                }
                // Percent maps onto the last pixel index: for the 100 px output, 97 gives 97 * 99
                // / 100 = 96.
                int x = p[i] * (out.getWidth() - 1) / 100, y = p[i + 1] * (out.getHeight() - 1) / 100;
                assertEquals(t.key() + " at " + x + "," + y, alpha, Color.alpha(out.getPixel(x, y)));
            }
        }
    }

    /** Picasso caches by key: two different shapes, sizes or side counts must never share one. */
    @Test
    public void differentShapesAndSizesHaveDifferentCacheKeys() {
        Transformation[] all = sized(100, 100);
        for (int i = 0; i < all.length; i++) {
            for (int j = i + 1; j < all.length; j++) {
                assertFalse(all[i].key(), all[i].key().equals(all[j].key()));
            }
        }
        // The same index is the same shape at a different width, so only the size differs in each
        // comparison.
        Transformation[] wider = sized(200, 100);
        for (int i = 0; i < all.length; i++) {
            assertFalse(all[i].key(), all[i].key().equals(wider[i].key()));
        }
        assertFalse(new PolygonTransformation(100, 100, 3).key().equals(new PolygonTransformation(100, 100, 5).key()));
    }
}
