/*
 * Crops an image to a circle for Picasso. The source is aspect-scaled into the target box without
 * filtering, and that copy becomes a shader on a new bitmap of the same size. A filled circle is
 * then drawn, so only pixels inside it receive image content. Both the source and the scaled copy
 * are recycled, leaving only the output alive.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
    private int targetHeight,targetWidth;
    public CircleTransformation(int targetWidth, int targetHeight){
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int targetWidth = this.targetWidth,targetHeight=this.targetHeight;

        if (source.getWidth() >source.getHeight()) {
            // Landscape
            targetHeight = (int)((double)targetWidth * ((double)source.getHeight() / (double)source.getWidth()));

        } else {
            // Portrait
            targetWidth = (int)((double)targetHeight * ((double)source.getWidth() / (double)source.getHeight()));
        }

        // The diameter is the shorter scaled side. For 200x150 it is 150, so the circle has its
        // centre at (75,75) and a radius of 75, touching the top and left edges.
        int size = Math.min(targetWidth, targetHeight);

        Bitmap bitmap = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (bitmap != source) {
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        // The shader bitmap and the output have the same dimensions, so each canvas pixel samples
        // the matching scaled pixel. CLAMP only repeats edge pixels beyond those bounds.
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);
        float size1 = (float)size/2;
        canvas.drawCircle( size1,size1, size1, paint);

        // The scaled copy is recycled only after drawing, because the shader reads from it during
        // drawCircle.
        bitmap.recycle();
        return output;

    }

    @Override
    public String key() {
        // The class-name prefix keeps Picasso cache keys apart from other shapes that use the same
        // box size.
        return CircleTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
