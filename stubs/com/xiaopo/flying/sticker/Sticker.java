// Stand-in for the sticker class of the com.xiaopo.flying.sticker StickerView fork: a drawable item
// placed on the canvas by its matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    final Matrix matrix = new Matrix();
    // Set once the sticker has a place: a matrix given by the caller or a cell centre.
    boolean placed;

    public abstract int getWidth();

    public abstract int getHeight();

    abstract void draw(Canvas canvas);

    private float value(int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    // Rotation of the matrix in degrees.
    public float getCurrentAngle() {
        return (float) Math.toDegrees(-Math.atan2(value(Matrix.MSKEW_X), value(Matrix.MSCALE_X)));
    }

    // Scale of the matrix.
    public float getCurrentScale() {
        float scaleX = value(Matrix.MSCALE_X);
        float skewY = value(Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    // The sticker's matrix itself, not a copy.
    public Matrix getMatrix() {
        return matrix;
    }

    // Current (scaled) width.
    public float getCurrentWidth() {
        return getWidth() * getCurrentScale();
    }

    // Current (scaled) height, the sticker's size.
    public float getCurrentHeight() {
        return getHeight() * getCurrentScale();
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
