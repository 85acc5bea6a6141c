// Stand-in for com.xiaopo.flying.sticker.StickerView (a fork of the StickerView library): holds
// stickers with their matrices, draws them in order above its children, places them at cell
// centres fitted to the tile size, selects the touched sticker (reported to the listener through
// onStickerTouchedDown), drags it, and removes it when its delete icon (top-left corner) is touched
// (reported through onStickerDeleted).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerView extends FrameLayout {

    // Sticker operation listener; onStickerTouchedDown is told when a sticker is touched and selected.
    public interface OnStickerOperationListener {
        void a(Sticker sticker);

        void b(Sticker sticker);

        void a(PointF position);

        void c(Sticker sticker);

        void d(Sticker sticker);

        void e(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void g(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void i(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<PointF> centres = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStickerOperationListener listener;
    private Sticker handling;
    private int tileWidth, tileHeight;
    private int sliceCount = 1;
    private float lastX, lastY;
    // Radius of the delete icon drawn on the selected sticker's top-left corner.
    private static final float ICON_RADIUS = 24f;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    // Adds a sticker; once the cell centres are known it is placed at once.
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (!centres.isEmpty()) {
            place(sticker, stickers.size() - 1);
        }
        invalidate();
    }

    // Adds a sticker that keeps the given matrix.
    public void addSticker(Sticker sticker, Matrix matrix) {
        sticker.matrix.set(matrix);
        sticker.placed = true;
        stickers.add(sticker);
        invalidate();
    }

    // Cell centres: sticker i without a place goes to centre i.
    public void setStickerPositions(List<PointF> positions) {
        centres.clear();
        centres.addAll(positions);
        for (int i = 0; i < stickers.size(); i++) {
            if (!stickers.get(i).placed) {
                place(stickers.get(i), i);
            }
        }
        invalidate();
    }

    public void setmTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public void setmTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
    }

    public void setSliceCount(int sliceCount) {
        this.sliceCount = sliceCount;
    }

    // Swaps the drawing order of two stickers.
    public void swapLayers(int oldPos, int newPos) {
        if (oldPos >= 0 && newPos >= 0 && oldPos < stickers.size() && newPos < stickers.size()) {
            Collections.swap(stickers, oldPos, newPos);
            invalidate();
        }
    }

    // Removes all stickers.
    public void removeAllStickers() {
        stickers.clear();
        handling = null;
        invalidate();
    }

    // Deselects, so no border is drawn.
    public void clearSelection() {
        handling = null;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    // Fits the sticker into one slice of the tile and centres it on its cell centre (or on the
    // tile centre when there are more stickers than cells).
    private void place(Sticker sticker, int index) {
        PointF centre = index < centres.size() ? centres.get(index) : new PointF(tileWidth / 2f, tileHeight / 2f);
        float scale = 1f;
        if (tileWidth > 0 && tileHeight > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            float slices = Math.max(sliceCount, 1);
            scale = Math.min(1f, Math.min(tileWidth / slices / sticker.getWidth(), tileHeight / slices / sticker.getHeight()));
        }
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate(centre.x - sticker.getWidth() * scale / 2f, centre.y - sticker.getHeight() * scale / 2f);
        sticker.placed = true;
    }

    private boolean onDeleteIcon(float x, float y) {
        float[] corner = {0, 0};
        handling.matrix.mapPoints(corner);
        return Math.hypot(x - corner[0], y - corner[1]) <= ICON_RADIUS;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handling != null) {
            float w = handling.getWidth(), h = handling.getHeight();
            float[] p = {0, 0, w, 0, w, h, 0, h};
            handling.matrix.mapPoints(p);
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(p[0], p[1], ICON_RADIUS, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (handling != null && onDeleteIcon(lastX, lastY)) {
                    Sticker removed = handling;
                    stickers.remove(removed);
                    handling = null;
                    if (listener != null) {
                        listener.onStickerDeleted(removed);
                    }
                    invalidate();
                    return true;
                }
                handling = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(lastX, lastY)) {
                        handling = stickers.get(i);
                        break;
                    }
                }
                if (handling != null && listener != null) {
                    listener.onStickerTouchedDown(handling);
                }
                invalidate();
                return handling != null;
            case MotionEvent.ACTION_MOVE:
                if (handling != null) {
                    handling.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
