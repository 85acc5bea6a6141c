/*
 * Clips an image to a regular polygon with a configurable number of sides for Picasso. The source
 * is aspect-scaled without filtering and used as a shader on a bitmap of the scaled size.
 * createPolygonPath then places vertices evenly on the largest circle centred in that box, and the
 * closed path is filled. The source and the scaled copy are recycled afterwards.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.squareup.picasso.Transformation;

public class PolygonTransformation implements Transformation {

    /**
     * The sides field is read only by transform and key; the box fields follow the same pattern as
     * the other shapes.
     */
    private int sides,targetHeight,targetWidth;

    public PolygonTransformation(int targetWidth, int targetHeight, int sides) {
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        this.sides = sides;

    }
    /**
     * Vertices are spaced 2π/sides apart, starting at angle 0, which is the point directly right
     * of the centre. With 6 sides the step is 60 degrees. The loop runs to i == sides and so
     * returns to the starting vertex before close().
     */
    private Path createPolygonPath(int sides, float radius, float centerX, float centerY) {
        Path polygonPath = new Path();
        float angle = (float) (2.0f * Math.PI / sides);

        polygonPath.moveTo(centerX + (float) (radius * Math.cos(0.0f)),
                centerY + (float) (radius * Math.sin(0.0f)));

        for (int i = 1; i <= sides; i++) {
            polygonPath.lineTo(centerX + (float) (radius * Math.cos(i * angle)),
                    centerY + (float) (radius * Math.sin(i * angle)));
        }
        polygonPath.close();

        return polygonPath;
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
        int size = Math.min(targetWidth, targetHeight);

        Bitmap squaredBitmap = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // size/2 is integer division before the float conversion, so a size of 151 gives a radius
        // of 75.
        float radius = size / 2;
        // The offsets centre the inscribed circle along the longer side. For 200x150 the size is
        // 150, the radius 75 and the centre (100,75).
        float cenX = (targetWidth - size) / 2 + radius;
        float cenY = (targetHeight - size) / 2 + radius;
        Path polygonPath = createPolygonPath(this.sides, radius, cenX, cenY);
        polygonPath.close();
        canvas.drawPath(polygonPath, paint);
        // The scaled copy is recycled only after drawPath has sampled it through the shader.
        squaredBitmap.recycle();

        return bitmap;
    }


    @Override
    public String key() {
        // The key includes the side count, so polygons with the same box but a different number of
        // sides do not share a cache entry.
        return "ImageShapeTransformation" + sides + ":" + targetWidth + "x" + targetHeight;
    }
}
