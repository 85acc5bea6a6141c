package app.quarinia;

import android.content.res.Resources;

public final class DensityUtils {
    /**
     * Converts density independent pixels to device specific pixels.
     *
     * @param dp A value in device independent pixels.
     * @return A device specific value in pixels.
     */
    public static int dpToPx(float dp) {
        // Uses system display metrics: 3dp at density 2.75 gives 8.25, which rounds to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
