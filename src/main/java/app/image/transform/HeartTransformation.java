/*
 * Clips an image to a heart shape for Picasso. The source is aspect-scaled with filtering into the
 * target box and set as a shader on a new bitmap of that size. A closed outline of four cubic
 * Bézier segments is then filled on that bitmap, with every coordinate given as a fraction of the
 * scaled width and height. The source and the scaled copy are recycled, so only the output
 * remains.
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

public class HeartTransformation implements Transformation {
    private int targetHeight,targetWidth;
    public HeartTransformation(int targetWidth, int targetHeight){
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Bitmap transform(Bitmap source) {

        Path path = new Path();

        int targetWidth = this.targetWidth,targetHeight=this.targetHeight;

        if(source.getWidth() >source.getHeight()) {
            // Landscape
            targetHeight = (int)((double)targetWidth * ((double)source.getHeight() / (double)source.getWidth()));

        } else {
            // Portrait
            targetWidth = (int)((double)targetHeight * ((double)source.getWidth() / (double)source.getHeight()));
        }


        // Passing true enables bilinear filtering, so the downscaled image is smoother than the
        // unfiltered scaling some sibling shapes use.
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


        // The coordinates use integer arithmetic, multiplying before dividing. For 200x150 the top
        // cusp is (100,30), the left lobe ends at (7,60), the tip sits at (100,150) and the right
        // lobe ends at (192,60), because 200*27/28 truncates to 192.
        path.moveTo (targetWidth/2, targetHeight/5);
        // Top left arc
        path.cubicTo(targetWidth*5/14,0,
                0, targetHeight / 15,
                targetWidth/28, targetHeight*2/5);

        // Lower left curve
        path.cubicTo(targetWidth/14, targetHeight*2/3,
                targetWidth*3/7, targetHeight*5/6,
                targetWidth/2, targetHeight);

        // Lower right curve
        path.cubicTo(targetWidth*4/7,targetHeight*5/6,
                targetWidth*13/14,targetHeight*2/3,
                targetWidth*27/28,targetHeight*2/5);

        // Top right arc
        path.cubicTo(targetWidth,targetHeight/15,
                targetWidth*9/14,0,
                targetWidth/2,targetHeight/5);
        // A default Paint fills the path, so the enclosed heart takes image pixels and the area
        // outside it is never painted.
        canvas.drawPath(path,paint);
        // The scaled copy is released only after drawPath, because the shader samples it while
        // drawing.
        result.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key holds the class name and the configured box, so different box sizes get separate
        // cache entries.
        return HeartTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
