/*
 * Replaces the MediaStore provider in tests. install creates it for the media authority, and its
 * onCreate clears the static rows and refuse flag. insert backs each row's Uri with a cache file
 * through the shadow resolver, and query replays the stored rows. until waits on background work
 * and snackbar reads the shown message.
 */
package com.quarinia.mural;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Test support: the emulated MediaStore (keeps inserted rows, each a cache file "mediaN" written and read back
 * through the resolver, and answers queries with the asked columns; refuse: null for both), waiting for
 * background work, and the shown snackbar's text.
 */
public class TestMedia extends ContentProvider {
    /**
     * The list is static so tests can inspect inserted values directly. A query returns one cursor
     * row per entry, in insertion order.
     */
    public static final List<ContentValues> rows = new ArrayList<>();
    public static boolean refuse;

    public static void install() {
        Robolectric.setupContentProvider(TestMedia.class, MediaStore.AUTHORITY);
    }

    /** Runs the main looper (advancing its clock) and sleeps until done holds, for at most
     * about 20 seconds (a busy machine decodes slowly). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock by 100 ms so delayed posts fire, and the sleep
        // gives background threads time. The final assert fails the test if the rounds run out
        // first.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    public static String snackbar(Activity activity) {
        TestImages.idle();
        // Searching from the root view instead of the content view covers wherever in the window
        // the snackbar was attached.
        TextView text = activity.findViewById(android.R.id.content).getRootView().findViewById(R.id.snackbar_text);
        return text.getText().toString();
    }

    @Override public boolean onCreate() { rows.clear(); refuse = false; return true; }
    @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
        if (refuse) return null;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.length];
            // A column the row lacks reads as null, since ContentValues.get returns null for a
            // missing key.
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }
    @Override public Uri insert(Uri uri, ContentValues values) {
        if (refuse) return null;
        rows.add(values);
        // Uris end in the 1-based row count, so the first insert gives .../1 and the file media1.
        Uri row = Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        File file = new File(getContext().getCacheDir(), "media" + rows.size());
        // Both suppliers are registered on the row Uri, so opening output and input streams for it
        // writes and reads the same file. Bytes saved through the resolver can then be decoded
        // again.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> stream(file, true));
        shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(row, () -> stream(file, false));
        return row;
    }
    private static <T> T stream(File file, boolean write) {
        try { return (T) (write ? new FileOutputStream(file) : new FileInputStream(file)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public String getType(Uri uri) { return "image/png"; }
}
