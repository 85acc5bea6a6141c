/*
 * Robolectric tests of ObscuraGridResultActivity, which gets an image URI plus "row" and "column"
 * extras, splits the image into tiles in a RecyclerView, saves them, and offers Instagram and
 * reset buttons. Each test calls open, which writes a 300x200 PNG of six coloured squares into the
 * cache directory and starts the activity on it. tile and shown then reach the item view and
 * bitmap at an adapter position, and assertTile checks a tile's size and centre colour. The tests
 * cover a 1x1 card, a 2x3 split with save and both buttons, and the toasts for an unreadable image
 * and a failed save.
 */
package com.quarinia.mural.ui.result;

import static com.quarinia.mural.TestImages.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;
import com.quarinia.mural.ShadowImagesMedia;
import com.quarinia.mural.TestMedia;
import com.quarinia.mural.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** The result screen as the canvas export or a grid opens it: the saved image as the data, "row" and "column". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowImagesMedia.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObscuraGridResultActivityTest {
    /**
     * One colour per 100x100 square in row-major order, so in a 2x3 split COLORS[i] is the colour
     * of tile i.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    /** Opens the screen on a 300x200 PNG whose six 100x100 squares, row by row, take COLORS. */
    private ObscuraGridResultActivity open(int row, int column) throws Exception {
        int[] pixels = new int[300 * 200];
        for (int p = 0; p < pixels.length; p++) {
            // Row p/300 lies in square row p/300/100, which has 3 squares before it per row; the
            // column square is p%300/100. For p = 150*300+250: 150/100*3 = 3, 250/100 = 2, index
            // 5, MAGENTA.
            pixels[p] = COLORS[p / 300 / 100 * 3 + p % 300 / 100];
        }
        // Every call writes the same export.png, so a later open overwrites the image of an
        // earlier one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri image = Uri.fromFile(file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObscuraGridResultActivity.class)
                .setData(image).putExtra("row", row).putExtra("column", column);
        // setup drives create, start and resume; idle() is called before the activity is returned,
        // so the tile assertions run after it.
        ObscuraGridResultActivity result = Robolectric.buildActivity(ObscuraGridResultActivity.class, intent).setup().get();
        idle();
        return result;
    }

    /**
     * Casts whatever gridImage holds to a BitmapDrawable and returns its bitmap; the
     * unreadable-image test expects that bitmap to be null.
     */
    private static Bitmap shown(ObscuraGridResultActivity result, int i) {
        return ((BitmapDrawable) ((ImageView) tile(result, i).findViewById(R.id.gridImage)).getDrawable()).getBitmap();
    }

    private static View tile(ObscuraGridResultActivity result, int i) {
        // Throws a NullPointerException when position i has no bound view holder, for example when
        // it is not laid out.
        return ((RecyclerView) result.findViewById(R.id.selectionRecycler)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void assertTile(int color, int width, int height, Bitmap tile) {
        // Samples the centre pixel, away from any edge that scaling could blend.
        assertEquals(color, tile.getPixel(width / 2, height / 2));
        assertEquals(width, tile.getWidth());
        assertEquals(height, tile.getHeight());
    }

    @Test
    public void oneByOneTileFillsTheCard() throws Exception {
        // In a 1x1 grid the single tile is screen width square, and pixel (250,150) lies in the
        // bottom-right square, COLORS[5], so the tile holds the whole image.
        ObscuraGridResultActivity result = open(1, 1);
        int width = result.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, tile(result, 0).getLayoutParams().width);
        assertEquals(width, tile(result, 0).getLayoutParams().height);
        assertEquals(COLORS[5], shown(result, 0).getPixel(250, 150));
    }

    @Test
    public void savesNumberedTilesWithoutAnAdThenOpensInstagramAndResets() throws Exception {
        // Two rows by three columns give six 100x100 tiles, numbered 1 to 6 and each a third of
        // the screen wide.
        ObscuraGridResultActivity result = open(2, 3);
        int width = result.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < 6; i++) {
            assertEquals(String.valueOf(i + 1), ((TextView) tile(result, i).findViewById(R.id.countTV)).getText().toString());
            assertEquals(width / 3, tile(result, i).getLayoutParams().width);
            assertTile(COLORS[i], 100, 100, shown(result, i));
        }
        TextView insta = result.findViewById(R.id.insta_icon);
        // The save runs in the background; the test waits until the Instagram button is enabled
        // and takes that as the end of the save.
        result.findViewById(R.id.save_button).performClick();
        TestMedia.until(insta::isEnabled);
        assertEquals("Post Instagram", insta.getText().toString());
        // Sorted so the i-th file is checked against COLORS[i]; this relies on the saved names
        // sorting in tile order.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Mural").listFiles();
        Arrays.sort(saved);
        assertEquals(6, saved.length);
        for (int i = 0; i < 6; i++) {
            assertTile(COLORS[i], 100, 100, BitmapFactory.decodeFile(saved[i].getPath()));
        }

        insta.performClick();
        // getNextStartedActivity removes the intent it returns, so the reset check below sees only
        // the next one.
        assertEquals(Uri.parse("http://www.instagram.com"), shadowOf(result).getNextStartedActivity().getData());
        result.findViewById(R.id.reset_button).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set among the flags, so the splash screen starts a
        // fresh task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anUnreadableImageOrAFailedSaveIsToldAndTheImageKept() throws Exception {
        // gone.png is never written, so the activity cannot decode its data URI.
        Uri gone = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png"));
        ObscuraGridResultActivity result = Robolectric.buildActivity(ObscuraGridResultActivity.class,
                new Intent().setData(gone).putExtra("row", 2).putExtra("column", 3)).setup().get();
        idle();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // After the failed load, the last tile's drawable holds no bitmap.
        assertNull(shown(result, 5));

        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        // createNewFile returns true only if nothing named Mural existed, and the plain file then
        // stands where the save folder must be created.
        assertTrue(new File(storage, "Mural").createNewFile()); // a file where the folder should be
        result = open(2, 3);
        result.findViewById(R.id.save_button).performClick();
        // Two toasts in all: one from the unreadable image at the start of this test and one from
        // the failed save.
        TestMedia.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // The failed save leaves the exported source file on disk.
        assertTrue(new File(result.getIntent().getData().getPath()).exists());
    }
}
