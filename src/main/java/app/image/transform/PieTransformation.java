/*
 * Cuts a pie wedge out of an image for Picasso. The source is aspect-scaled into the target box,
 * but the output keeps the original source dimensions. The scaled copy is painted through a shader
 * into a 120-degree wedge of the oval that fills that output. The source and the scaled copy are
 * recycled afterwards.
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

public class PieTransformation implements Transformation {

    private int targetHeight,targetWidth;
    public PieTransformation(int targetWidth, int targetHeight){
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Bitmap transform(Bitmap source) {
        // The original dimensions are read before the source may be recycled. They size both the
        // output and the oval that bounds the arc.
        int width = source.getWidth(), height = source.getHeight();
        int targetWidth = this.targetWidth,targetHeight=this.targetHeight;

        if (source.getWidth() >source.getHeight()) {
            // Landscape
            targetHeight = (int)((double)targetWidth * ((double)source.getHeight() / (double)source.getWidth()));

        } else {
            // Portrait
            targetWidth = (int)((double)targetHeight * ((double)source.getWidth() / (double)source.getHeight()));
        }

        // Scaling runs without bilinear filtering.
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (result != source) {
            source.recycle();
        }

        // The output keeps the size of the original source
        Bitmap output = Bitmap.createBitmap(width, height, result.getConfig());

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        // The shader draws the scaled image from the origin. Where the output is larger, CLAMP
        // stretches the last row and column across the rest. For example, a 400x300 source with a
        // 200x200 target puts a 200x150 image into a 400x300 output.
        BitmapShader shader = new BitmapShader(result, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // Angles are in degrees, measured clockwise from three o'clock because canvas y grows
        // downward. Sweeping 120 degrees from 30 covers the lower wedge, and useCenter closes the
        // wedge through the oval's centre, which is (200,150) in the example.
        canvas.drawArc(new RectF(0, 0, width, height), 30, 120, true,paint);

        result.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key uses the configured box, not the source-sized output.
        return PieTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
