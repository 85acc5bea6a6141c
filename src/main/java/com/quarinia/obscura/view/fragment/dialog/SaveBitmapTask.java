/*
 * A Runnable that compresses a bitmap to PNG in memory, inserts the bitmap into the device image
 * store under the title "Pano Slice", recycles it, and may then pass the stored path to the
 * fragment's galleryAddPic; the caller must not use the bitmap after run.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

import app.quarinia.MediaStoreHelper;

class SaveBitmapTask implements Runnable {
    final Bitmap bitmap;
    final boolean notifyGallery;
    final GirdPreviewFragment fragment;

    SaveBitmapTask(GirdPreviewFragment fragment, Bitmap bitmap, boolean notifyGallery) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.notifyGallery = notifyGallery;
    }

    @Override
    public void run() {
        MediaStoreHelper.newFileName();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);

        // getActivity must still return an activity when run executes; a detached fragment gives
        // null and this line throws.
        String path = MediaStore.Images.Media.insertImage(fragment.getActivity().getApplicationContext().getContentResolver(), bitmap, "Pano Slice", null);
        // insertImage gives null when the store refuses the image; nothing is then scanned or shared.

        bitmap.recycle();

        // galleryAddPic runs only when the caller asked for it and the insert returned a path.
        if (notifyGallery && path != null)
            fragment.galleryAddPic(path);
    }
}
