/*
 * Scales an image for Picasso so it fits the configured box while keeping the source's aspect
 * ratio. The longer source side is pinned to the matching target side, the other side is derived
 * from the source ratio, and the source bitmap is released once a new scaled bitmap exists.
 */
package app.image.transform;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class AspectScaleTransformation implements Transformation {
    private int targetHeight,targetWidth;

    public AspectScaleTransformation(int targetWidth, int targetHeight){
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }


    @Override
    public Bitmap transform(Bitmap source) {
        // The locals shadow the fields, so the per-image size never overwrites the configured box
        // that key() reports.
        int targetHeight = this.targetHeight,targetWidth = this.targetWidth;

        // Example: a 400x300 source with a 200x200 target gives 200x150. A square source takes the
        // else branch and gets a width equal to targetHeight.
        if (source.getWidth() >source.getHeight()) {
            // Landscape
            targetHeight = (int)((double)targetWidth * ((double)source.getHeight() / (double)source.getWidth()));

        } else {
            // Portrait
            targetWidth = (int)((double)targetHeight * ((double)source.getWidth() / (double)source.getHeight()));
        }

        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        // createScaledBitmap can return the same instance, so the source is recycled only when it
        // is a distinct bitmap and the returned one stays usable.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return targetWidth + "x" + targetHeight;
    }
}
