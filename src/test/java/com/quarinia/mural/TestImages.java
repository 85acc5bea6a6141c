package com.quarinia.mural;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.ui.canvas.ObscuraCanvasActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test support: real image files for the app to open, and running the main looper's queued work. */
public final class TestImages {

    private TestImages() {
    }

    /** Writes a w x h PNG of one colour into the app's external Pictures folder and returns its file Uri. */
    public static Uri png(Context context, String name, int w, int h, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs everything queued on the main looper, including posts that the work itself queues. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list wide enough for every row and taps the row whose text view textId reads label. */
    public static void tapRow(RecyclerView list, int textId, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 9000, 400);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString())) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Opens the canvas as the grid picker does: its photos as uriList, a rows x cols grid, from SPLASH. */
    public static ObscuraCanvasActivity openCanvas(int rows, int cols, Uri... photos) {
        return openCanvas(new Intent().putParcelableArrayListExtra("uriList", new ArrayList<>(Arrays.asList(photos))), rows, cols, "SPLASH");
    }

    /** Opens the canvas with the given extras, as the screen named by from starts it. */
    public static ObscuraCanvasActivity openCanvas(Intent extras, int rows, int cols, String from) {
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), ObscuraCanvasActivity.class)
                .putExtra("row", rows).putExtra("column", cols).putExtra("isFrom", from);
        ObscuraCanvasActivity activity = Robolectric.buildActivity(ObscuraCanvasActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** A touch event with one pointer per x, y pair. */
    public static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Taps the canvas's sticker view at x, y (down, then up). */
    public static void tapSticker(Activity activity, float x, float y) {
        View stickers = activity.findViewById(R.id.stickerContainer);
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        stickers.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        idle();
    }

    /** Starts the manifest's FileProvider afresh (its static cache keeps a previous test's folders). */
    public static void fileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.quarinia.obscura.fileprovider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }
}
