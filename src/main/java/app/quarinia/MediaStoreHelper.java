/*
 * Saves a bitmap as a PNG into the shared external image collection through the ContentResolver,
 * and builds names for image files. saveBitmap runs the steps in order: ImageInsertRequest and
 * insertValues create the row with its name, MIME type and dates; an ImageWriter opened on the
 * returned Uri gives the output stream the bitmap is compressed into; markComplete then refreshes
 * the modification date. Closing the writer always sends a change notification with progress -1.
 * If any step throws, the inserted row is deleted and null is returned instead of the Uri string.
 */
package app.quarinia;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class MediaStoreHelper {
    private static final String TAG = "MediaStoreHelper";

    /**
     * Both date columns get the same value, taken once, so a new row starts with its added and
     * modified times equal.
     */
    public static class ImageInsertRequest {

        public final Uri uri;

        public final ContentValues values;

        public ImageInsertRequest(Uri uri, String fileName, String mimeType) {
            this.uri = Objects.requireNonNull(uri);

            // MediaStore date columns hold seconds, so the milliseconds are divided by 1000, e.g.
            // 1700000000123 becomes 1700000000.
            long time = System.currentTimeMillis() / 1000;
            this.values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, Objects.requireNonNull(fileName));
            values.put(MediaStore.MediaColumns.MIME_TYPE, Objects.requireNonNull(mimeType));
            values.put(MediaStore.MediaColumns.DATE_ADDED, time);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, time);
        }
    }

    /**
     * ContentResolver.insert returns null when the provider does not create the row; saveBitmap
     * relies on the writer constructor rejecting that null.
     */
    public static Uri insertValues(Context context, ImageInsertRequest request) {
        return context.getContentResolver().insert(request.uri, request.values);
    }

    public static ImageWriter openWriter(Context context, Uri uri) {
        return new ImageWriter(context, uri);
    }

    public static class ImageWriter implements AutoCloseable {
        private final Context context;
        private final Uri uri;

        public ImageWriter(Context context, Uri uri) {
            this.context = Objects.requireNonNull(context);
            this.uri = Objects.requireNonNull(uri);
        }

        public OutputStream openStream() throws FileNotFoundException {
            return context.getContentResolver().openOutputStream(uri);
        }

        public void notifyProgress(int progress) {
            Uri notifyUri = uri.buildUpon()
                    .appendQueryParameter("progress", Integer.toString(progress))
                    .build();
            context.getContentResolver().notifyChange(notifyUri, null, 0);
        }

        @Override
        public void close() {
            // Because the writer is used in try-with-resources, -1 is sent whether the write
            // finished or threw.
            notifyProgress(-1);
        }

        /**
         * Call only after the output stream is closed, so the refreshed date follows the finished
         * write.
         */
        public Uri markComplete() {
            ContentValues values = new ContentValues();
            // An update needs at least one column; the finished write refreshes the date.
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
            context.getContentResolver().update(uri, values, null, null);
            return uri;
        }
    }

    public static File createTempImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "QuariNia"+timeStamp+"_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between prefix and suffix, so two calls in the
        // same second still give different files.
        return File.createTempFile(imageFileName, ".png", storageDir);
    }

    public static String newFileName(){

        // Math.random yields a fraction in [0, 1), giving names such as "quarinia0.4172….png".
        return "quarinia" + Math.random() + ".png";
    }

    public static final String saveBitmap(Context context, ContentResolver cr, Bitmap source, String title, String description) {
        if (TextUtils.isEmpty(title)) {
            title = "Image";
        }

        Uri uri = MediaStoreHelper.insertValues(
                context, new ImageInsertRequest(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        title,
                        "image/png"));

        // A null Uri from the insert makes the ImageWriter constructor throw, which lands in the
        // catch with nothing to delete.
        try (MediaStoreHelper.ImageWriter writer = MediaStoreHelper.openWriter(context, uri)) {
            // Write out the image to the OutputStream.
            try (
                    OutputStream outputStream = writer.openStream()
            ) {
                source.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }

            uri = writer.markComplete();
        } catch (Exception e) {
            Log.w(TAG, "Failed to insert image", e);
            // Removing the row keeps a failed save from leaving an empty entry in the image
            // collection.
            if (uri != null) context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri.toString();

    }


}
