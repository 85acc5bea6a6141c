// Stand-in for org.wysaid.view.ImageGLSurfaceView (android-gpuimage-plus / CGE native GL filter view),
// which no registry serves. Plain stand-in: it renders no filters. It shows its bitmap aspect-fit,
// calls the surface-created callback once each time it is attached, keeps the filter config and
// intensities it is given, and hands back a copy of its bitmap from getResultBitmap.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {

    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF drawRect = new RectF();
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap bitmap;
    private String filterConfig = "";
    private float filterIntensity = 1f;
    private final float[] indexIntensities = new float[16];

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The only mode the app asks for, aspect-fit, is the one this view always draws in. */
    public void setDisplayMode(DisplayMode mode) {
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp;
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
        invalidate();
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
        invalidate();
    }

    public void setFilterIntensityForIndex(float intensity, int index, boolean shouldProcess) {
        indexIntensities[index] = intensity;
        if (shouldProcess) {
            invalidate();
        }
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void release() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float viewW = getWidth();
        float viewH = getHeight();
        float bmpW = bitmap.getWidth();
        float bmpH = bitmap.getHeight();
        float scale = Math.min(viewW / bmpW, viewH / bmpH);
        float w = bmpW * scale;
        float h = bmpH * scale;
        drawRect.set((viewW - w) / 2, (viewH - h) / 2, (viewW + w) / 2, (viewH + h) / 2);
        canvas.drawBitmap(bitmap, null, drawRect, paint);
    }
}
