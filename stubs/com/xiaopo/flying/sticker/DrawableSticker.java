// Stand-in for the bitmap sticker of the com.xiaopo.flying.sticker StickerView fork. The constructor
// takes the height before the width.
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawableSticker extends Sticker {
    private final Bitmap bitmap;
    private final int height;
    private final int width;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DrawableSticker(Bitmap bitmap, int height, int width) {
        this.bitmap = bitmap;
        this.height = height;
        this.width = width;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
