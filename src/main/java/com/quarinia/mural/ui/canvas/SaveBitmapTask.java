/*
 * Runnable that compresses a bitmap to PNG, saves it to the media store through MediaStoreHelper
 * with "Mural" as an argument, and reports a successful save to the fragment's listener.
 */
package com.quarinia.mural.ui.canvas;

import android.graphics.Bitmap;
import android.net.Uri;

import app.quarinia.MediaStoreHelper;

import java.io.ByteArrayOutputStream;

class SaveBitmapTask implements Runnable {
    final CanvasFragment fragment;
    final Bitmap bitmap;

    SaveBitmapTask(CanvasFragment canvasFragment, Bitmap bitmap) {
        fragment = canvasFragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        MediaStoreHelper.newFileName();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        String path = MediaStoreHelper.saveBitmap(fragment.getActivity().getApplicationContext(), fragment.getActivity().getApplicationContext().getContentResolver(), bitmap, "Mural", null);
        // The bitmap is recycled right after the save, so the task owns it and the caller must not
        // use it again once the task has run.
        bitmap.recycle();
        // Always reports with folder 1; a save the store refused (null) is not reported, and the
        // canvas stays open.
        if (path != null)
            fragment.listener.onImageSaved(Uri.parse(path), 1);
    }
}
