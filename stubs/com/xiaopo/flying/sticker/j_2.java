// Stand-in for the sticker class of the com.xiaopo.flying.sticker StickerView fork (obfuscated
// name j_2 kept as CanvasFragment uses it): a drawable item placed on the canvas by its matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class j_2 {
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
    public float a() {
        return (float) Math.toDegrees(-Math.atan2(value(Matrix.MSKEW_X), value(Matrix.MSCALE_X)));
    }

    // Scale of the matrix.
    public float b() {
        float scaleX = value(Matrix.MSCALE_X);
        float skewY = value(Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    // The sticker's matrix itself, not a copy.
    public Matrix e() {
        return matrix;
    }

    // Current (scaled) width.
    public float f() {
        return getWidth() * b();
    }

    // Current (scaled) height, the sticker's size.
    public float g() {
        return getHeight() * b();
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
