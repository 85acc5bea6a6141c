/*
 * Turns a photo into a bitmap that keeps only the pixels inside a named shape and leaves the rest
 * transparent. Both crop methods build an ARGB_8888 canvas the size of the working photo, put a
 * BitmapShader over that photo on a Paint and draw a shape with it, so the shape shows the photo
 * pixels at the same positions. cropBitmapToShape first rescales a bitmap already in memory, while
 * cropUriToShape decodes a file through BitmapLoader and keeps the decoded size. Star, polygon and
 * cluster points come from ShapeLayout by shape name and diameter.
 */
package app.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;

import app.quarinia.ShapeLayout;

public class ShapeRenderer {
    /**
     * Rescales originalPhoto so its longer side meets the request, then draws the shape on a
     * transparent bitmap of that size: a 2000x1500 photo asked for 1000x1000 becomes 1000x750, so
     * diameter is 750. The input is recycled when a new bitmap is made, so callers must not use it
     * afterwards.
     */
    public static Bitmap cropBitmapToShape(Bitmap originalPhoto, String shapeType, int requestedWidth, int requestedHeight, int orientation) {
        Bitmap croppedBitmap = null;

        ShapeLayout shapeLayout = new ShapeLayout();

        int scaledWidth;
        int scaledHeight;


        if(originalPhoto.getWidth() > originalPhoto.getHeight()) {
            scaledWidth = requestedWidth;
            scaledHeight = (int) (((double) originalPhoto.getHeight() / (double) originalPhoto.getWidth()) * requestedWidth);
        }
        else {
            scaledHeight = requestedHeight;
            scaledWidth = (int)(((double)originalPhoto.getWidth() / (double)originalPhoto.getHeight()) * requestedHeight);
        }

        // The shorter scaled side, so a circle of this diameter fits inside the bitmap both ways.
        int diameter = Math.min(scaledWidth, scaledHeight);

        int dx = (scaledWidth - diameter) / 2;
        int dy = (scaledHeight - diameter) / 2;

        Bitmap newPhoto = Bitmap.createScaledBitmap(originalPhoto, scaledWidth, scaledHeight, true);

        // createScaledBitmap can return the same object when the size is unchanged; recycling it
        // then would free the pixels the shader is about to read.
        if (!newPhoto.equals(originalPhoto))
        {
            originalPhoto.recycle();
        }

        originalPhoto = newPhoto;

        // The hasAlpha overload needs API 26; the older three-argument ARGB_8888 form also starts
        // fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            croppedBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888, true);
        }
        else {
            croppedBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(croppedBitmap);

        final Paint paint = new Paint();
        // The shader bitmap and the canvas share one size, so each drawn pixel takes the photo
        // pixel at the same coordinates.
        paint.setShader(new BitmapShader(originalPhoto, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        Path shapePath = new Path();
        RectF rect = new RectF();

        rect.top = 0;
        rect.left = 0;
        rect.bottom = scaledHeight;
        rect.right = scaledWidth;

        // Cases that return draw directly; cases that break leave shapePath for the drawPath after
        // the switch. Matching is case-sensitive, so "circle" falls to default.
        switch (shapeType) {
            case "Normal" :
                // drawPaint covers the whole canvas, giving the rescaled photo with no crop.
                canvas.drawPaint(paint);

                return croppedBitmap;
            case "Circle" :
                canvas.drawCircle(croppedBitmap.getWidth() / 2, croppedBitmap.getHeight() / 2,
                        diameter / 2, paint);

                return croppedBitmap;
            case "Oval" :
                canvas.drawOval(rect, paint);

                return croppedBitmap;
            case "Enneagram" :
            case "Octagram" :
            case "Hexagram" :
            case "Pentagram" :
                paint.setStyle(Paint.Style.FILL);

                // x and y are read by the same index, so both arrays must hold the same number of
                // points.
                float[] x = shapeLayout.shapeXByName(shapeType, diameter);
                float[] y = shapeLayout.shapeYByName(shapeType, diameter);
                if(y == null || x == null) {
                    return croppedBitmap;
                }

                // each vertex is joined to the one two steps back
                for(int i = 0; i < x.length; i++) {
                    // With five points, i = 0 joins point 0 to point 3 and i = 1 joins point 1 to
                    // point 4, the modulo wrapping the negative offset; only lines are drawn, no
                    // filled path.
                    canvas.drawLine(x[i], y[i], x[(x.length + i - 2) % x.length], y[(y.length + i - 2) % y.length], paint);
                }
                return croppedBitmap;
            case "Hexagon" :
            case "Octagon" :
            case "Pentagon" :
            case "Triangle" :
                float[] xEdge = shapeLayout.shapeXByName(shapeType, diameter);
                float[] yEdge = shapeLayout.shapeYByName(shapeType, diameter);
                // A missing point list returns the transparent bitmap with nothing drawn.
                if(xEdge == null || yEdge == null) {
                    return croppedBitmap;
                }

                for(int i = 0; i < xEdge.length; i++) {
                    // The first point starts the path and each later one adds an edge; close()
                    // then adds the edge back to the start.
                    if(shapePath.isEmpty()) {
                        shapePath.moveTo(xEdge[i], yEdge[i]);
                    }
                    else {
                        shapePath.lineTo(xEdge[i], yEdge[i]);
                    }
                }

                shapePath.close();

                break;
            case "EnneaCluster" :
            case "OctoCluster" :
                paint.setStyle(Paint.Style.FILL);

                float[] xCluster = shapeLayout.shapeXByName(shapeType, diameter);
                float[] yCluster = shapeLayout.shapeYByName(shapeType, diameter);
                if(yCluster == null || xCluster == null) {
                    // Breaking here instead of returning draws the still empty path below, so the
                    // result stays blank.
                    break;
                }

                // Each step draws to point i and then to point i-2, zigzagging across the figure:
                // with eight points the path runs 0, 6, 1, 7, 2, 0, 3, 1 and so on, ending 7, 5
                // before closing.
                for(int i = 0; i < xCluster.length; i++) {
                    if (shapePath.isEmpty()) {
                        shapePath.moveTo(xCluster[i], yCluster[i]);
                        shapePath.lineTo(xCluster[(xCluster.length + i - 2) % xCluster.length], yCluster[(yCluster.length + i - 2) % yCluster.length]);
                    } else {
                        shapePath.lineTo(xCluster[i], yCluster[i]);
                        shapePath.lineTo(xCluster[(xCluster.length + i - 2) % xCluster.length], yCluster[(yCluster.length + i - 2) % yCluster.length]);
                    }
                }

                shapePath.close();
                break;
            case "Love" :
                // Four cubic curves run from (w/2, h/5) down the left side to (w/2, h) and back up
                // the right side to the start, so no close() is needed. Integer division happens
                // before the float conversion: at width 750 the first control point is 5*750/14 =
                // 267, not 267.86.
                shapePath.moveTo(scaledWidth/2, scaledHeight/5);
                shapePath.cubicTo(5*scaledWidth/14, 0, 0, scaledHeight/15, scaledWidth/28, 2*scaledHeight/5);
                shapePath.cubicTo(scaledWidth/14, 2*scaledHeight/3, 3*scaledWidth/7, 5*scaledHeight/6, scaledWidth/2, scaledHeight);
                shapePath.cubicTo(4*scaledWidth/7, 5*scaledHeight/6, 13*scaledWidth/14,2*scaledHeight/3, 27*scaledWidth/28, 2*scaledHeight/5);
                shapePath.cubicTo(scaledWidth, scaledHeight/15, 9*scaledWidth/14, 0, scaledWidth/2, scaledHeight/5);
                break;
            default :
                // Any other name, such as "Rhombus" or "Star" from ShapeIcons, returns the
                // transparent bitmap unchanged.
                return croppedBitmap;
        }

        canvas.drawPath(shapePath, paint);

        return croppedBitmap;
    }

    /**
     * Decodes the file at photoUri.getPath() through BitmapLoader, then crops it with the same
     * shape branches as cropBitmapToShape but without further scaling. Returns null when the file
     * cannot be opened or decoded.
     */
    public static Bitmap cropUriToShape(Uri photoUri, String shapeType, int requestedWidth, int requestedHeight, int orientation) {
        Bitmap originalPhoto;

        Bitmap croppedBitmap;

        ShapeLayout shapeLayout = new ShapeLayout();

        originalPhoto = BitmapLoader.decodeSampledBitmap(photoUri, requestedWidth, requestedHeight);

        if(originalPhoto == null) {
            return null;
        }

        // The request is replaced by the decoded size, which can exceed it: a 4000x3000 file asked
        // for 1000x1000 is sampled by 2 to 2000x1500, and every shape is laid out on 2000x1500.
        requestedHeight = originalPhoto.getHeight();
        requestedWidth = originalPhoto.getWidth();

        int diameter = Math.min(requestedWidth, requestedHeight);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            croppedBitmap = Bitmap.createBitmap(requestedWidth, requestedHeight, Bitmap.Config.ARGB_8888, true);
        }
        else {
            croppedBitmap = Bitmap.createBitmap(requestedWidth, requestedHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(croppedBitmap);

        final Paint paint = new Paint();
        paint.setShader(new BitmapShader(originalPhoto, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        Path shapePath = new Path();
        RectF rect = new RectF();

        rect.top = 0;
        rect.left = 0;
        rect.bottom = requestedHeight;
        rect.right = requestedWidth;

        // Branches match cropBitmapToShape case for case, using the decoded width and height in
        // place of the scaled ones.
        switch (shapeType) {
            case "Normal" :
                canvas.drawPaint(paint);

                return croppedBitmap;
            case "Circle" :
                // Centered, as in cropBitmapToShape: at 2000x1500 the center is (1000, 750).
                canvas.drawCircle(croppedBitmap.getWidth() / 2, croppedBitmap.getHeight() / 2,
                        diameter / 2, paint);

                return croppedBitmap;
            case "Oval" :
                canvas.drawOval(rect, paint);

                return croppedBitmap;
            case "Enneagram" :
            case "Octagram" :
            case "Hexagram" :
            case "Pentagram" :
                paint.setStyle(Paint.Style.FILL);

                float[] x = shapeLayout.shapeXByName(shapeType, diameter);
                float[] y = shapeLayout.shapeYByName(shapeType, diameter);
                if(y == null || x == null) {
                    return croppedBitmap;
                }

                // each vertex is joined to the one two steps back
                for(int i = 0; i < x.length; i++) {
                    canvas.drawLine(x[i], y[i], x[(x.length + i - 2) % x.length], y[(y.length + i - 2) % y.length], paint);
                }
                return croppedBitmap;
            case "Hexagon" :
            case "Octagon" :
            case "Pentagon" :
            case "Triangle" :
                float[] xEdge = shapeLayout.shapeXByName(shapeType, diameter);
                float[] yEdge = shapeLayout.shapeYByName(shapeType, diameter);
                if(xEdge == null || yEdge == null) {
                    return croppedBitmap;
                }

                for(int i = 0; i < xEdge.length; i++) {
                    if(shapePath.isEmpty()) {
                        shapePath.moveTo(xEdge[i], yEdge[i]);
                    }
                    else {
                        shapePath.lineTo(xEdge[i], yEdge[i]);
                    }
                }

                shapePath.close();

                break;
            case "EnneaCluster" :
            case "OctoCluster" :
                paint.setStyle(Paint.Style.FILL);

                float[] xCluster = shapeLayout.shapeXByName(shapeType, diameter);
                float[] yCluster = shapeLayout.shapeYByName(shapeType, diameter);
                if(yCluster == null || xCluster == null) {
                    break;
                }

                for(int i = 0; i < xCluster.length; i++) {
                    if (shapePath.isEmpty()) {
                        shapePath.moveTo(xCluster[i], yCluster[i]);
                        shapePath.lineTo(xCluster[(xCluster.length + i - 2) % xCluster.length], yCluster[(yCluster.length + i - 2) % yCluster.length]);
                    } else {
                        shapePath.lineTo(xCluster[i], yCluster[i]);
                        shapePath.lineTo(xCluster[(xCluster.length + i - 2) % xCluster.length], yCluster[(yCluster.length + i - 2) % yCluster.length]);
                    }
                }

                shapePath.close();
                break;
            case "Love" :
                shapePath.moveTo(requestedWidth/2, requestedHeight/5);
                shapePath.cubicTo(5*requestedWidth/14, 0, 0, requestedHeight/15, requestedWidth/28, 2*requestedHeight/5);
                shapePath.cubicTo(requestedWidth/14, 2*requestedHeight/3, 3*requestedWidth/7, 5*requestedHeight/6, requestedWidth/2, requestedHeight);
                shapePath.cubicTo(4*requestedWidth/7, 5*requestedHeight/6, 13*requestedWidth/14,2*requestedHeight/3, 27*requestedWidth/28, 2*requestedHeight/5);
                shapePath.cubicTo(requestedWidth, requestedHeight/15, 9*requestedWidth/14, 0, requestedWidth/2, requestedHeight/5);
                break;
            default :
                return croppedBitmap;
        }

        canvas.drawPath(shapePath, paint);

        return croppedBitmap;
    }

    /**
     * Returns a transparent ARGB_8888 bitmap of the given size; only "SQUARE" draws anything, a
     * rectangle in color covering the single pixel from (0,0) to (1,1).
     */
    public static Bitmap createShapeBitmap(String shape, int width, int height, int color) {
        Bitmap bitmap;

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        switch (shape){
            case "SQUARE" :
                Rect rect = new Rect(0, 0, 1, 1);
                Paint paint = new Paint();
                paint.setColor(color);
                canvas.drawRect(rect, paint);
                break;
            default :
                break;
        }

        return bitmap;
    }
}
