/*
 * Static helpers that load and shrink bitmaps. decodeSampledBitmap reads an image file twice,
 * first for its bounds and then for its pixels using a power-of-two factor from
 * calculateInSampleSize; scaleBitmap resizes a loaded bitmap while keeping its aspect ratio.
 */
package app.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapLoader {

    private final static BitmapLoader INSTANCE = new BitmapLoader();

    private BitmapLoader() {

    }

    /**
     * Doubles the factor while both halved sides, divided by it, still reach the request, so the
     * sampled image stays at least as large as requested. For 4000x3000 asked for 1000x750 the
     * halves are 2000x1500: factors 1 and 2 pass, and at 4 the height gives 375 < 750, so 4 is
     * returned. An image no larger than the request on both sides gets 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * A landscape source gets the given width and the ratio sets the height, so 1200x800 at width
     * 600 becomes 600x400; square and portrait sources are fitted to height instead.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height)
    {
        int newWidth;
        int newHeight;

        if (source.getWidth() > source.getHeight()) {
            newWidth = width;
            newHeight = (int) (((double) source.getHeight() / source.getWidth()) * width);
        }
        else {
            newHeight = height;
            newWidth = (int) (((double) source.getWidth() / source.getHeight()) * height);
        }

        Bitmap result = Bitmap.createScaledBitmap(source, newWidth, newHeight, false);

        // The source is recycled whenever a new bitmap was made, so callers must use only the
        // returned one.
        if (result != source) {
            source.recycle();
        }

        return result;
    }

    public static Bitmap decodeSampledBitmap(Uri imageUri, int reqWidth, int reqHeight) {

        try {
            // First decode with inJustDecodeBounds=true to check dimensions

            FileInputStream inputStream = new FileInputStream(imageUri.getPath());

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The bounds pass consumed the first stream, so a new one is opened for the pixel
            // pass.
            inputStream = new FileInputStream(imageUri.getPath());
            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            inputStream.close();

            return bitmap;
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
