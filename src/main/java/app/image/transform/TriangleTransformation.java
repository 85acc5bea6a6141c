/*
 * Clips an image to a triangle for Picasso. The source is aspect-scaled with filtering into the
 * target box and used as a shader on a new bitmap of that size. A triangle with its apex at the
 * top centre and its base along the bottom row is filled. The source and the intermediate bitmap
 * are recycled afterwards.
 */
package app.image.transform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;

import com.squareup.picasso.Transformation;

public class TriangleTransformation implements Transformation {
    private int targetHeight,targetWidth;
    public TriangleTransformation(int targetWidth, int targetHeight){
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Bitmap transform(Bitmap source) {
        Path path = new Path();
        int targetWidth = this.targetWidth,targetHeight=this.targetHeight;

        if (source.getWidth() >source.getHeight()) {
            // Landscape
            targetHeight = (int)((double)targetWidth * ((double)source.getHeight() / (double)source.getWidth()));

        } else {
            // Portrait
            targetWidth = (int)((double)targetHeight * ((double)source.getWidth() / (double)source.getHeight()));
        }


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

        // For 200x150 the vertices are (100,0), (199,149) and (0,149), so the triangle is
        // isosceles and spans the full width.
        path.moveTo(targetWidth/2, 0);
        // The -1 offsets keep the corners on the last pixel column and row, not one past them.
        path.lineTo(targetWidth-1, targetHeight-1);
        path.lineTo(0, targetHeight-1);
        path.lineTo(targetWidth/2, 0);
        path.close();
        canvas.drawPath(path,paint);
        // The scaled copy is recycled only after drawPath has read from it.
        result.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key holds the class name and the configured box size.
        return TriangleTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
