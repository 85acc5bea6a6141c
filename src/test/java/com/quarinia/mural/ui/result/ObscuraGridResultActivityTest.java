package com.quarinia.mural.ui.result;

import static com.quarinia.mural.TestImages.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;
import com.quarinia.mural.TestImages;
import com.quarinia.mural.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The result screen as the canvas export or a grid opens it: the saved image as the data, "row" and "column". */
@RunWith(RobolectricTestRunner.class)
public class ObscuraGridResultActivityTest {

    private ObscuraGridResultActivity open(int row, int column) throws Exception {
        Uri image = TestImages.png(RuntimeEnvironment.getApplication(), "export", 300, 300, Color.GREEN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObscuraGridResultActivity.class)
                .setData(image).putExtra("row", row).putExtra("column", column);
        ObscuraGridResultActivity result = Robolectric.buildActivity(ObscuraGridResultActivity.class, intent).setup().get();
        idle();
        return result;
    }

    private static View tile(ObscuraGridResultActivity result, int i) {
        return ((RecyclerView) result.findViewById(R.id.selectionRecycler)).findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void oneByOneTileFillsTheCard() throws Exception {
        ObscuraGridResultActivity result = open(1, 1);
        int width = result.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, tile(result, 0).getLayoutParams().width);
        assertEquals(width, tile(result, 0).getLayoutParams().height);
    }

    @Test
    public void savesNumberedTilesWithoutAnAdThenOpensInstagramAndResets() throws Exception {
        ObscuraGridResultActivity result = open(2, 3);
        assertEquals("6", ((TextView) tile(result, 5).findViewById(R.id.countTV)).getText().toString());
        TextView insta = result.findViewById(R.id.insta_icon);
        result.findViewById(R.id.save_button).performClick();
        for (int i = 0; i < 100 && !insta.isEnabled(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Post Instagram", insta.getText().toString());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Mural").listFiles();
        assertEquals(6, saved.length);
        Bitmap first = BitmapFactory.decodeFile(saved[0].getPath());
        Bitmap source = MediaStore.Images.Media.getBitmap(result.getContentResolver(), result.getIntent().getData());
        assertEquals(source.getWidth() / 3, first.getWidth());
        assertEquals(source.getHeight() / 2, first.getHeight());

        insta.performClick();
        assertEquals(Uri.parse("http://www.instagram.com"), shadowOf(result).getNextStartedActivity().getData());
        result.findViewById(R.id.reset_button).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
