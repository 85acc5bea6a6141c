/*
 * Clips an image to a five-pointed star for Picasso. The source is aspect-scaled with filtering
 * and used as a shader on a new bitmap of the scaled size. One self-crossing path is drawn through
 * five points, all given as multiples of half the shorter side and shifted to sit at the
 * horizontal centre. That path is then filled, and the source and the scaled copy are recycled.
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

public class StarTransformation implements Transformation {
    private int targetHeight,targetWidth;
    public StarTransformation(int targetWidth, int targetHeight){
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


        // Half the shorter side is the unit for every vertex coordinate below.
        float starHeight = (float) Math.min(targetWidth, targetHeight) / (float) 2;
        // targetWidth / 2 is integer division, so an odd width loses its half pixel.
        float starWidth = targetWidth / 2;
        // leftX shifts the star so that its centre x, starHeight+leftX, equals half the width. For
        // 200x150 the values are starHeight 75, starWidth 100 and leftX 25.
        float leftX = starWidth - starHeight;

        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);

        if (result != source) {
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, result.getConfig());
        Canvas canvas = new Canvas(output);
        Path path = new Path();
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(result, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);


        // In units of starHeight these are the y of the apex (0.5), the y of the upper arms (0.84)
        // and the y of the lower points (1.45). For 200x150 they come to 37.5, 63 and 108.75.
        float h = 0.5f*starHeight,w = 0.84f*starHeight,y = 1.45f*starHeight;
        // The path visits every second point of a pentagram: (62.5,63), (137.5,63), (76,108.75),
        // (100,37.5) and (124,108.75). The default winding fill type also fills the central
        // pentagon where the edges cross.
        path.moveTo(h+leftX, w);
        path.lineTo(1.5f*starHeight+leftX, w);
        path.lineTo(0.68f*starHeight+leftX, y);
        path.lineTo (starHeight+leftX,h);
        path.lineTo(starHeight*1.32f+leftX, y);
        path.lineTo(h+leftX,w);
        path.close();
        canvas.drawPath(path,paint);
        // The scaled copy is recycled only after drawPath has sampled it.
        result.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key combines the class name with the configured box size.
        return StarTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
