package com.quarinia.obscura.view.activity.canvas;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.shape.BitmapLoader;

import java.io.IOException;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Holds a reference to its activity and loads the textures that a filter config names: the name
 * is the overlay's Uri, decoded and scaled to the screen width.
 */
class DoubleExpoNativeListener implements CGENativeLibrary.LoadImageCallback {
    final ObscuraDoubleExpoActivity activity;

    DoubleExpoNativeListener(ObscuraDoubleExpoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap loadImage(String name, Object arg) {
        try {
            return BitmapLoader.scaleBitmap(MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
                    Uri.parse(name)), activity.screenWidth, activity.screenWidth);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // The texture has been made from the bitmap, so the bitmap is no longer needed.
    @Override
    public void loadImageOK(Bitmap bmp, Object arg) {
        bmp.recycle();
    }
}
