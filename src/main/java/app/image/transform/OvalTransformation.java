/*
 * Clips an image to an ellipse for Picasso. The source is aspect-scaled into the target box
 * without filtering and set as a shader on a new bitmap of the same size. An oval that spans that
 * whole bitmap is filled, so only pixels inside it get image content. The source and the scaled
 * copy are recycled, leaving only the output.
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

public class OvalTransformation implements Transformation {
    private int targetHeight,targetWidth;
    public OvalTransformation(int targetWidth, int targetHeight){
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


        // Passing false skips bilinear filtering during scaling.
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (result != source) {
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, result.getConfig());

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(result, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

       // A RectF that covers the whole output inscribes the ellipse. For 200x150 it has radii 100
       // and 75 and is centred at (100,75), and a square source yields a circle.
       canvas.drawOval(new RectF(0, 0, targetWidth, targetHeight), paint);

        // The scaled copy is recycled after drawOval, because the shader reads from it while
        // drawing.
        result.recycle();
        return output;
    }


    @Override
    public String key() {
        // The class-name prefix separates this shape's cache entries from those of other
        // transformations with the same box.
        return OvalTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
