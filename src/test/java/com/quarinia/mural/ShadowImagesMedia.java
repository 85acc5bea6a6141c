package com.quarinia.mural;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: MediaStore's image calls on real files. Robolectric's own getBitmap hands back a blank 100x100
 * bitmap, and insertImage finds no media provider (null).
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    private static int inserted;

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        InputStream in = cr.openInputStream(url);
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (RuntimeException e) {
            // closing a provider's file (ShadowParcelFileDescriptor) needs --add-opens java.base/java.io=ALL-UNNAMED
        }
        return bitmap;
    }

    /** Stores the image as a JPEG, as the media provider does, and returns its Uri; null while TestMedia refuses rows
     * (a test that sets refuse clears it again, since the flag outlives the test). */
    @Implementation
    protected static String insertImage(ContentResolver cr, Bitmap source, String title, String description) throws IOException {
        if (TestMedia.refuse) return null;
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), title + ++inserted + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.JPEG, 50, out);
        }
        return Uri.fromFile(file).toString();
    }
}
