/*
 * Clips an image to a rounded rectangle for Picasso. The source is aspect-scaled with filtering
 * into the target box and used as a shader on a new bitmap of that size. A rounded rectangle
 * covering the whole output is filled, with a corner radius of half the shorter side. The source
 * and the intermediate bitmap are recycled afterwards.
 */
package app.image.transform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import com.squareup.picasso.Transformation;

public class RoundedRectTransformation implements Transformation {
    private int targetHeight,targetWidth;
    public RoundedRectTransformation(int targetWidth, int targetHeight){
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Bitmap transform(Bitmap source) {
        int targetWidth = this.targetWidth,targetHeight=this.targetHeight;

        if (source.getWidth() >source.getHeight()) {
            // Landscape
            targetHeight = (int)((double)targetWidth * ((double)source.getHeight() / (double)source.getWidth()));

        } else {
            // Portrait
            targetWidth = (int)((double)targetHeight * ((double)source.getWidth() / (double)source.getHeight()));
        }

        // The shorter scaled side sets the corner radius further down.
        int size = Math.min(targetWidth, targetHeight);

        // Filtering is on, so scaling uses bilinear sampling.
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        if (result != source) {
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, result.getConfig());

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(result, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // A radius of half the shorter side makes the short sides full semicircles. For 200x150
        // the radius is 75, which gives a pill shape, and a square source becomes a circle.
        float size1 = (float)size/2;
        canvas.drawRoundRect(new RectF(0, 0, targetWidth, targetHeight), size1, size1, paint);

        // The scaled copy is recycled after drawRoundRect has read from it.
        result.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key holds the class name plus the configured box size.
        return RoundedRectTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
