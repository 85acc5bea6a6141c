/*
 * Clips an image to a parallelogram for Picasso. The source is aspect-scaled with filtering into
 * the target box and used as a shader on a new bitmap of that size. A four-sided path is filled
 * whose top edge is shifted right and whose bottom edge is shifted left by one tenth of the width.
 * The source and the intermediate bitmap are recycled afterwards.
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

public class ParallelogramTransformation implements Transformation {
    private int targetHeight,targetWidth;
    public ParallelogramTransformation(int targetWidth, int targetHeight){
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

        // The halving is integer division before the float divide. A width of 200 gives a slant of
        // 20, and a width of 201 also gives 20.
        float skewModulus = (targetWidth/2)/5f;

        // For 200x150 the corners are (20,0), (200,0), (180,149) and (0,149), so the shape leans
        // to the right at the top.
        path.moveTo(skewModulus, 0);
        path.lineTo(targetWidth, 0);
        // Using targetHeight-1 puts the bottom edge on the last pixel row, not one row past it.
        path.lineTo(targetWidth - skewModulus,targetHeight-1);
        path.lineTo (0, targetHeight-1);
        path.lineTo(skewModulus, 0);
        path.close();

        canvas.drawPath(path,paint);
        // The scaled copy is recycled only once drawPath has sampled it.
        result.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key holds the class name and the configured box size.
        return ParallelogramTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
