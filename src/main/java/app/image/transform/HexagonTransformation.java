/*
 * Clips an image to a hexagon for Picasso. The source is aspect-scaled with filtering and used as
 * a shader on a new bitmap of the scaled size. Six vertices are fixed on a 150x150 grid and joined
 * into a closed path. That path is stretched by a matrix to the scaled width and height and then
 * filled. The source and the intermediate bitmap are recycled afterwards.
 */
package app.image.transform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;

import com.squareup.picasso.Transformation;

public class HexagonTransformation implements Transformation {
    private int targetHeight,targetWidth;
    public HexagonTransformation(int targetWidth, int targetHeight){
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

        // Set up points
        Point a = new Point(75, 0);
        // Together with a at (75,0), the vertices give a hexagon with a point at the top and at
        // the bottom (75,150). Its vertical sides lie at x=0 and x=150, and its side corners at
        // y=50 and y=100.
        Point b = new Point(0, 50);
        Point c = new Point(0, 100);
        Point x = new Point(75, 150);
        Point y = new Point(150, 100);
        Point z = new Point(150, 50);
        // Draw the path
        Path path = new Path();
        // The vertices are on a 150x150 grid, scaled below to the output size.
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.lineTo(x.x, x.y);
        path.lineTo(y.x, y.y);
        path.lineTo(z.x, z.y);
        // close() adds the final edge from z back to a.
        path.close();
        Matrix scale = new Matrix();
        // The x and y factors are separate, so the grid fills the scaled box exactly. For 200x150
        // they are about 1.333 and 1, which moves a to (100,0) and y to (200,100).
        scale.setScale(targetWidth / 150f, targetHeight / 150f);
        path.transform(scale);
        canvas.drawPath(path, paint);

        // The shader's bitmap is recycled only after drawPath has read from it.
        result.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key combines the class name with the configured box size.
        return HexagonTransformation.class.getSimpleName() + targetWidth + "x" + targetHeight;
    }
}
