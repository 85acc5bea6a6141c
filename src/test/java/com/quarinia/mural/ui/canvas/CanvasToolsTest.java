/*
 * Robolectric tests, with native graphics, for the tools that a sticker's layer menu opens on the
 * canvas editor. Before each test a 40x30 solid red PNG is written and opened as a one-cell
 * canvas. Each test taps the sticker at the screen centre, picks a menu entry, drives that tool's
 * views, and then checks three things: the ImageItem list in the CanvasFragment's arguments, the
 * bitmap saved behind the item's uri, and a render of the sticker view. A tool's views exist only
 * after layer() has opened it. backThen() needs a tool fragment in the container that shows a
 * dialog tagged "save".
 */
package com.quarinia.mural.ui.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;
import com.quarinia.mural.R;
import com.quarinia.mural.ShadowImagesMedia;
import com.quarinia.mural.TestImages;
import com.quarinia.mural.TestMedia;
import com.quarinia.obscura.view.activity.canvas.ObscuraDoubleExpoActivity;
import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The canvas tools, from a sticker's layer menu on a canvas opened as the grid picker opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowImagesMedia.class)
public class CanvasToolsTest {

    /**
     * Rebuilt for every test by openCanvas.
     */
    private ObscuraCanvasActivity activity;
    /**
     * Uri of the red 40x30 source picture. Tests compare the item's uri with it to show that a
     * discard or a cancel kept the original.
     */
    private Uri photo;

    @Before
    public void openCanvas() throws Exception {
        TestImages.fileProvider();
        // A 40 pixel width is the figure the Image Ratio test divides for its 16:9 crop.
        photo = TestImages.png(RuntimeEnvironment.getApplication(), "red", 40, 30, Color.RED);
        activity = TestImages.openCanvas(1, 1, photo);
    }

    /**
     * Holds the CanvasFragment while the canvas is shown and a tool's fragment while a tool is
     * open, so instanceof on it tells whether a tool has closed.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.imageContainer);
    }

    /** The item the canvas now shows, after a tool handed it back. */
    private ImageItem item(int i) {
        // Fails with a clear assertion when a tool is still open, instead of reading the tool
        // fragment's arguments.
        assertTrue(current() instanceof CanvasFragment);
        // Index 0 is the picked photo. An overlay saved from the Overlay tool is appended at index
        // 1.
        return current().getArguments().<ImageItem>getParcelableArrayList("imageModel").get(i);
    }

    /** The canvas as drawn: the stickers over a square as wide as the screen. */
    private Bitmap canvasShot() {
        StickerView view = activity.findViewById(R.id.stickerContainer);
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        // Measures and lays the view out exactly at w x w, because nothing else gives it a size
        // before it is drawn off screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, w);
        Bitmap shot = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        // With native graphics the ARGB_8888 pixels hold the real drawing, so getPixel checks are
        // meaningful.
        view.draw(new Canvas(shot));
        return shot;
    }

    private int centre() {
        // Half the screen width, used for both x and y because canvasShot renders a square.
        return activity.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /** Touches the topmost sticker at the canvas centre, then taps the layer menu entry. */
    private void layer(String label) {
        TestImages.tapSticker(activity, centre(), centre());
        TestImages.tapRow(activity.findViewById(R.id.imageOptions), R.id.controlMenuText, label);
    }

    private void click(int id) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // a button that is not wired. idle() then runs the work the click posted.
        assertTrue(activity.findViewById(id).performClick());
        TestImages.idle();
    }

    /** Back on a tool, then Save or Discard in its dialog. */
    private void backThen(int choice) {
        click(R.id.backButton);
        // Looks the dialog up in the manager that hosts the current tool fragment. This throws if
        // no fragment tagged "save" is shown.
        Dialog dialog = ((DialogFragment) current().getFragmentManager().findFragmentByTag("save")).getDialog();
        assertTrue(dialog.findViewById(choice).performClick());
        TestImages.idle();
    }

    private Bitmap load(Uri uri) throws Exception {
        return MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
    }

    @Test
    public void tweakSlidesTheChosenAdjustmentAndDoneSavesThePngAsTheItem() throws Exception {
        layer("Tweak");
        SeekBar bar = activity.findViewById(R.id.filterSeekBar);
        click(R.id.contrast);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Progress 90 fits the existing mapping if the range 50..100 maps linearly onto 1..3: 1 +
        // (90 − 50) / 50 × 2 = 2.6.
        bar.setProgress(90);
        // contrast (index 1) runs 0.1 .. 1 .. 3: 90% is 2.6
        assertEquals(2.6f, ReflectionHelpers.<float[]>getField(activity.findViewById(R.id.image_selected), "indexIntensities")[1], 1e-4f);
        click(R.id.doneButton);
        Uri saved = item(0).uri;
        // The fileprovider authority shows that Done wrote a new file and swapped it into the
        // item, in place of the picked uri.
        assertEquals("com.quarinia.obscura.fileprovider", saved.getAuthority());
        // Pure red survives the contrast change, both in the saved file and in the redrawn canvas.
        assertEquals(Color.RED, load(saved).getPixel(0, 0));
        assertEquals(Color.RED, canvasShot().getPixel(centre(), centre()));
    }

    @Test
    public void backOpensTheSaveDialogWhereDiscardKeepsAndSaveReplacesTheImage() throws Exception {
        layer("Tweak");
        backThen(R.id.discard);
        assertEquals(photo, item(0).uri);
        layer("Filter");
        // Save writes a new file even when the filter was left unchanged, so only the authority is
        // checked.
        backThen(R.id.save);
        assertEquals("com.quarinia.obscura.fileprovider", item(0).uri.getAuthority());
    }

    @Test
    public void filterAndEffectsListTheirPresetsAndNormalHidesTheIntensityBar() throws Exception {
        layer("Effects");
        RecyclerView list = activity.findViewById(R.id.filterImageRecycler);
        // Effects lists 13 presets and Filter lists 25. Both use the same recycler id, so the list
        // is looked up again after the tool changes.
        assertEquals(13, list.getAdapter().getItemCount());
        backThen(R.id.discard);
        layer("Filter");
        list = activity.findViewById(R.id.filterImageRecycler);
        assertEquals(25, list.getAdapter().getItemCount());
        SeekBar bar = activity.findViewById(R.id.filterIntensitySeekbar);
        TestImages.tapRow(list, R.id.filter_item_name, "Winter");
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Picking a named filter shows its intensity bar at 50. Normal hides it with INVISIBLE,
        // not GONE.
        assertEquals(50, bar.getProgress());
        TestImages.tapRow(list, R.id.filter_item_name, "Normal");
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    /**
     * Counts exactly red pixels in a full render, one getPixel call for each pixel of the square.
     */
    private int redPixels() {
        Bitmap shot = canvasShot();
        int count = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                if (shot.getPixel(x, y) == Color.RED) count++;
            }
        }
        return count;
    }

    @Test
    public void shapeDoneCropsTheItemToTheMaskAndKeepsItWithoutANewPick() throws Exception {
        // Red area of the unmasked picture, the baseline for the crop check.
        int whole = redPixels();
        layer("Shape");
        TestImages.tapRow(activity.findViewById(R.id.filterImageRecycler), R.id.shape_name, "Circle");
        click(R.id.doneButton);
        assertEquals("Circle", item(0).name);
        int masked = redPixels();
        // The message carries both counts. The mask has to remove some red but not all of it.
        assertTrue(whole + " " + masked, masked > 0 && masked < whole);
        // Opening Shape again and pressing Done without picking a shape keeps the item named
        // Circle.
        layer("Shape");
        click(R.id.doneButton);
        assertEquals("Circle", item(0).name);
    }

    @Test
    public void eraserSaveStoresTheErasedImageAndDiscardKeepsIt() throws Exception {
        layer("Eraser");
        backThen(R.id.discard);
        assertEquals(photo, item(0).uri);
        layer("Eraser");
        View card = activity.findViewById(R.id.imageCard);
        // Lays the card out as a screen-wide square so its last child, the eraser, has a size
        // before it is drawn once and touched.
        card.measure(View.MeasureSpec.makeMeasureSpec(centre() * 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(centre() * 2, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, centre() * 2, centre() * 2);
        View eraser = ((ViewGroup) card).getChildAt(((ViewGroup) card).getChildCount() - 1);
        eraser.draw(new Canvas(Bitmap.createBitmap(centre() * 2, centre() * 2, Bitmap.Config.ARGB_8888)));
        // A single down event at (100, 100) erases around that point. The JPEG checks below read
        // the saved file there.
        eraser.dispatchTouchEvent(TestImages.touch(MotionEvent.ACTION_DOWN, 100, 100));
        // a save the store refuses is told and keeps the eraser open with the edit
        TestMedia.refuse = true;
        backThen(R.id.save);
        TestMedia.refuse = false;
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the eraser fragment in the container, not the CanvasFragment.
        assertFalse(current() instanceof CanvasFragment);
        backThen(R.id.save);
        Bitmap saved = load(item(0).uri);
        // JPEG: near white where erased (the item's background colour), near red elsewhere, the corner included.
        assertTrue(Color.blue(saved.getPixel(100, 100)) > 240);
        assertTrue(Color.blue(saved.getPixel(2, 2)) < 20 && Color.red(saved.getPixel(2, 2)) > 240);
    }

    @Test
    public void overlayShapeIsSavedAsAnItemDrawnFromItsShapeAndKeptFromTheTools() throws Exception {
        layer("Overlay");
        RecyclerView shapes = activity.findViewById(R.id.filterImageRecycler);
        // Path opens the overlay dialog with a paint view. Cancel closes it and returns to the
        // shape list for a second pick.
        TestImages.tapRow(shapes, R.id.shape_name, "Path");
        Dialog controls = ((DialogFragment) current().getFragmentManager().findFragmentByTag("overlay")).getDialog();
        assertTrue(controls.findViewById(R.id.paintView) != null);
        assertTrue(controls.findViewById(R.id.cancelButton).performClick());
        TestImages.idle();
        TestImages.tapRow(shapes, R.id.shape_name, "Rectangle");
        controls = ((DialogFragment) current().getFragmentManager().findFragmentByTag("overlay")).getDialog();
        ((SeekBar) controls.findViewById(R.id.widthSeekbar)).setProgress(200);
        ((SeekBar) controls.findViewById(R.id.heightSeekbar)).setProgress(150);
        ((SeekBar) controls.findViewById(R.id.bSeekbar)).setProgress(255);
        assertTrue(controls.findViewById(R.id.applyButton).performClick());
        TestImages.idle();
        CanvasImageView card = activity.findViewById(R.id.image_overlay);
        card.dispatchTouchEvent(TestImages.touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The second finger goes down at (150, 100), so the two fingers lie on a horizontal line.
        card.dispatchTouchEvent(TestImages.touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100));
        // The second finger moves to (143.30, 125). Its offset from (100, 100) is (43.30, 25), and
        // atan(25 / 43.30) ≈ 30°.
        card.dispatchTouchEvent(TestImages.touch(MotionEvent.ACTION_MOVE, 100, 100, 143.30f, 125));
        assertEquals(30, card.getmRotationDegrees(), 0.5);
        backThen(R.id.save);
        // The overlay is stored as a second item, marked with mimeType "overlay" and carrying the
        // shape's name as its text.
        assertEquals("overlay", item(1).mimeType);
        assertEquals("Rectangle", item(1).textOverlay.text);
        assertEquals(Color.BLUE, canvasShot().getPixel(centre(), centre()));
        // The overlay now lies at the centre on top of the photo, and Tweak on it leaves the
        // CanvasFragment in place.
        layer("Tweak");
        assertTrue(current() instanceof CanvasFragment);
    }

    @Test
    public void overlayShapesDrawAsPickedAndShaped() throws Exception {
        layer("Overlay");
        // Transparent reference bitmap. Each shape's drawable has to change at least one pixel of
        // a copy of it.
        Bitmap blank = Bitmap.createBitmap(1500, 1500, Bitmap.Config.ARGB_8888);
        for (String name : new String[]{"Oval", "Rectangle", "Rhombus", "Triangle", "Polygon"}) {
            TestImages.tapRow(activity.findViewById(R.id.filterImageRecycler), R.id.shape_name, name);
            Dialog controls = ((DialogFragment) current().getFragmentManager().findFragmentByTag("overlay")).getDialog();
            // Triangle is drawn with the isometric option set, and Polygon with its side count bar
            // at progress 5.
            if (name.equals("Triangle")) controls.findViewById(R.id.isometric).performClick();
            if (name.equals("Polygon")) ((SeekBar) controls.findViewById(R.id.sideCountSeekbar)).setProgress(5);
            assertTrue(controls.findViewById(R.id.applyButton).performClick());
            TestImages.idle();
            Bitmap shot = blank.copy(Bitmap.Config.ARGB_8888, true);
            ((CanvasImageView) activity.findViewById(R.id.image_overlay)).getDrawable().draw(new Canvas(shot));
            assertTrue(name, !shot.sameAs(blank));
        }
    }

    @Test
    public void imageRatioCropsToTheChosenRatioAndBackCancels() throws Exception {
        layer("Image Ratio");
        // Back without the tick keeps the photo's uri.
        click(R.id.backButton);
        assertEquals(photo, item(0).uri);
        layer("Image Ratio");
        click(R.id.aspect_16_9);
        click(R.id.tickButton);
        Bitmap saved = load(item(0).uri);
        // 16:9 on a 40 pixel width gives 40 × 9 / 16 = 22.5, stored as a height of 22.
        assertEquals(40, saved.getWidth());
        assertEquals(22, saved.getHeight());
        assertEquals(Color.RED, canvasShot().getPixel(centre(), centre()));
    }

    @Test
    public void doubleExposureEntryStartsItsScreenWithTheSelectedItem() throws Exception {
        layer("Double Exposure");
        // The screen is started for a result, with the selected item passed as the "canvasModel"
        // extra.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ObscuraDoubleExpoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photo, started.<ImageItem>getParcelableExtra("canvasModel").uri);
    }
}
