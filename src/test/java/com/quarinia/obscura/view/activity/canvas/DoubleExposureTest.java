/*
 * Robolectric tests of the double-exposure editor, ObscuraDoubleExpoActivity, as the canvas starts
 * it for a result. Before each test, the canvas is opened on a red and a green 200x100 photo, the
 * first sticker is tapped, "Double Exposure" is chosen, and the editor is built from the intent
 * the canvas started. Helpers find the fragment now in imageContainer and its views, find dialogs
 * by tag, pick a blue 100x100 overlay through a faked gallery result, and read private fields by
 * reflection. The tests cover overlay gestures, the eraser, blend and frame tools, and what save,
 * discard and back return to the canvas. Two tests also check when the home screen's handler
 * thread ends.
 */
package com.quarinia.obscura.view.activity.canvas;

import static com.quarinia.mural.TestImages.idle;
import static com.quarinia.mural.TestImages.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;
import app.model.ImageRegion;

import com.quarinia.mural.R;
import com.quarinia.mural.ShadowImagesMedia;
import com.quarinia.mural.TestImages;
import com.quarinia.mural.TestMedia;
import com.quarinia.mural.ui.canvas.ObscuraCanvasActivity;
import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;
import com.squareup.picasso.PicassoProvider;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

/** The double-exposure jobs of issue 7, each reached from the canvas as the layer menu opens the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowImagesMedia.class)
public class DoubleExposureTest {
    private ObscuraCanvasActivity canvas;
    /**
     * The editor intent the canvas started for a result; two tests hand the editor's result back
     * to the canvas with it.
     */
    private ShadowActivity.IntentForResult started;
    /**
     * Kept so a test can drive the editor through pause, stop and destroy.
     */
    private ActivityController<ObscuraDoubleExpoActivity> editor;
    private ObscuraDoubleExpoActivity expo;
    /**
     * base is the red photo in the first canvas cell, other the green one in the second, overlay
     * the blue square picked from the gallery.
     */
    private Uri base, other, overlay;
    /**
     * Screen width in pixels; the editor scales images to it, so expected sizes and sample points
     * are given in fractions of it.
     */
    private int width;

    /** Opens the canvas as the picker does (1x2 grid, two photos), selects the first sticker and opens the editor. */
    @Before
    public void openFromCanvas() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        base = TestImages.png(context, "base", 200, 100, Color.RED);
        other = TestImages.png(context, "other", 200, 100, Color.GREEN);
        overlay = TestImages.png(context, "overlay", 100, 100, Color.BLUE);
        canvas = TestImages.openCanvas(1, 2, base, other);
        width = canvas.getResources().getDisplayMetrics().widthPixels;
        View stickers = canvas.findViewById(R.id.stickerContainer);
        // A quarter of the way across and halfway down the sticker container lands on the first
        // photo's sticker; the save test confirms that only item 0 is replaced.
        TestImages.tapSticker(canvas, stickers.getWidth() / 4f, stickers.getHeight() / 2f);
        chooseDoubleExposure();
        // Removes the editor intent that the menu choice started for a result; its request code is
        // checked in the first test.
        started = shadowOf(canvas).getNextStartedActivityForResult();
        editor = Robolectric.buildActivity(ObscuraDoubleExpoActivity.class, started.intent).setup();
        expo = editor.get();
        idle();
    }

    /** The selected sticker's layer menu entry. */
    private void chooseDoubleExposure() {
        TestImages.tapRow(canvas.findViewById(R.id.imageOptions), R.id.controlMenuText, "Double Exposure");
    }

    /**
     * Tool taps swap the fragment in imageContainer, so view() looks it up again on each call
     * instead of keeping one.
     */
    private Fragment screen() {
        return expo.getSupportFragmentManager().findFragmentById(R.id.imageContainer);
    }

    private <T extends View> T view(int id) {
        return screen().getView().findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Returns null when no fragment has the tag, it has no dialog, or the dialog is not showing,
     * so tests can assert that a dialog has closed.
     */
    private View dialogView(String tag, int id) {
        DialogFragment dialog = (DialogFragment) expo.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null : dialog.getView().findViewById(id);
    }

    private void tapDialog(String tag, int id) {
        dialogView(tag, id).performClick();
        idle();
    }

    /** Picks the overlay on home (permission already granted), as the gallery returns it. */
    private void upload() {
        // Granting both storage permissions first makes changeImage start the picker at once
        // instead of asking.
        shadowOf(expo.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.changeImage);
        ShadowActivity.IntentForResult pick = shadowOf(expo).getNextStartedActivityForResult();
        // The picker's intent is answered with RESULT_OK and the overlay URI, as a gallery would
        // return it.
        shadowOf(expo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(overlay));
        idle();
    }

    private CanvasImageView overlayView() {
        ViewGroup card = view(R.id.imageCard);
        // The overlay is added as the card's last child; any other type of view there means no
        // overlay has been added yet.
        View top = card.getChildAt(card.getChildCount() - 1);
        return top instanceof CanvasImageView ? (CanvasImageView) top : null;
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void tapRow(int listId, int labelId, String label) {
        TestImages.tapRow(view(listId), labelId, label);
    }

    /**
     * One move with no steps in between, so a drag gesture moves the view by the whole delta.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x0, y0));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x1, y1));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x1, y1));
        idle();
    }

    /**
     * Back opens a save-or-discard dialog. Its tag is "sVE" on the home and eraser screens and
     * "save" after the filter and shape tools, as the tests pass them.
     */
    private void saveOn(int dialogButton, String dialogTag) {
        tap(R.id.backButton);
        tapDialog(dialogTag, dialogButton);
    }

    private ImageRegion model() {
        // The editor's private canvasItem; its target is the overlay URI until a save replaces it.
        return ReflectionHelpers.getField(expo, "canvasItem");
    }

    @Test
    public void openShowsTheSelectedPhotoOnHome() {
        // The request code the canvas uses when it starts this editor.
        assertEquals(16, started.requestCode);
        assertEquals(ObscuraDoubleExpoActivity.class.getName(), started.intent.getComponent().getClassName());
        Bitmap shown = bitmapOf(view(R.id.image_selected));
        // The base photo is scaled to screen width, with red at its centre.
        assertEquals(width, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(width / 2, shown.getHeight() / 2));
    }

    @Test
    public void uploadAsksForStorageFirstAndACancelledPickShowsItsToast() {
        tap(R.id.changeImage);
        ShadowActivity.PermissionsRequest asked = shadowOf(expo).getLastRequestedPermission();
        // The permission request is also recorded as a started activity; removing it makes the
        // next pop return the picker.
        shadowOf(expo).getNextStartedActivityForResult(); // the system's permission screen
        shadowOf(expo.getApplication()).grantPermissions(asked.requestedPermissions);
        // Two results of 0, PERMISSION_GRANTED, one for each requested permission.
        expo.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult pick = shadowOf(expo).getNextStartedActivityForResult();
        // The picker is wrapped in a chooser whose EXTRA_INTENT is the ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A cancelled pick has no data, and it must show the error toast without adding an
        // overlay.
        shadowOf(expo).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(overlayView());
    }

    @Test
    public void pickedOverlayLiesOverTheBaseAndFollowsDragTwistAndPinch() {
        upload();
        CanvasImageView shown = overlayView();
        assertEquals(Color.BLUE, bitmapOf(shown).getPixel(5, 5));
        // The overlay view is laid out at half the screen width in height.
        assertEquals(width / 2, shown.getLayoutParams().height);
        float[] m = new float[9];
        drag(shown, 50, 50, 70, 60);
        shown.getImageMatrix().getValues(m);
        // The translation reads (20,10), exactly the drag from (50,50) to (70,60), so the matrix
        // starts untranslated.
        assertEquals(20, m[Matrix.MTRANS_X], 0.01);
        assertEquals(10, m[Matrix.MTRANS_Y], 0.01);
        // second finger turns a quarter round the first and moves from 200 to 400 px away in two steps (pinch starts past 170 px)
        shown.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // 1 << 8 puts pointer index 1 into the action, marking the second finger 200 px to the
        // right of the first.
        shown.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 300, 100));
        // The second finger moves to (212.13, 212.13) from the first finger: 300 px away at 45
        // degrees.
        shown.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 312.13f, 312.13f));
        // Then to (0, 400) from the first finger: 400 px away at 90 degrees.
        shown.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 500));
        shown.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << 8), 100, 100, 100, 500));
        shown.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        shown.getImageMatrix().getValues(m);
        // atan2 of skew-y over scale-x gives the matrix's rotation, 90 degrees after both moves.
        assertEquals(90, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.1);
        // The hypot of the same two entries gives the scale. The expected 400/300 takes the first
        // move's 300 px spacing as the reference, not the 200 px at pointer down.
        assertEquals(400f / 300, Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]), 0.01);
    }

    @Test
    public void aTwistInTwoStepsTurnsTheOverlayAboutItsCentre() {
        upload();
        CanvasImageView shown = overlayView();
        // c is the drawable's centre in its own coordinates; was becomes its screen position once
        // mapped through the current matrix.
        float[] c = {shown.getDrawable().getIntrinsicWidth() / 2f, shown.getDrawable().getIntrinsicHeight() / 2f}, was = c.clone();
        shown.getImageMatrix().mapPoints(was);
        shown.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, was[0] - 100, was[1]));
        // The fingers start 100 px either side of the overlay's centre on a horizontal line.
        shown.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), was[0] - 100, was[1], was[0] + 100, was[1]));
        for (double turn : new double[]{Math.PI / 9, 2 * Math.PI / 9}) {
            // Each finger stays 100 px from the centre at the angle turn; at 20 degrees dx is
            // about 93.97 and dy about 34.20.
            float dx = (float) (100 * Math.cos(turn)), dy = (float) (100 * Math.sin(turn));
            shown.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, was[0] - dx, was[1] - dy, was[0] + dx, was[1] + dy));
        }
        shown.getImageMatrix().mapPoints(c);
        // Two moves, to 20 then 40 degrees, must add up to 40 degrees, and the centre must map
        // back to within 1 px of its place.
        assertEquals(40, shown.getmRotationDegrees(), 0.1);
        assertArrayEquals(was, c, 1);
    }

    @Test
    public void eraserDiscardKeepsTheOverlayAndSaveLetsTheBaseShowThroughTheStroke() throws Exception {
        TestMedia.install();
        upload();
        // The home fragment's thread, read before the eraser screen covers home.
        HandlerThread covered = ReflectionHelpers.getField(screen(), "handlerThread");
        // The same eraser dot is drawn twice: first discarded, then saved.
        for (int button : new int[]{R.id.discard, R.id.save}) {
            tap(R.id.eraserIcon);
            ViewGroup card = view(R.id.imageCard);
            // A zero-length drag on the card's top child erases a dot at (5,5), near the overlay's
            // top-left corner.
            drag(card.getChildAt(card.getChildCount() - 1), 5, 5, 5, 5);
            saveOn(button, "sVE");
            Bitmap shown = bitmapOf(overlayView());
            // A point a quarter of the width in is far from the dot and stays blue either way.
            assertTrue(Color.blue(shown.getPixel(width / 4, width / 4)) > 200);
            // Pixel (1,1) is still blue only after discard; after save the dot has been cut out.
            assertEquals(button == R.id.discard, Color.blue(shown.getPixel(1, 1)) > 200);
        }
        // the first Home waits on the back stack without its looper thread; the shown one has its own
        covered.join(5000);
        assertFalse(covered.isAlive());
        assertTrue(ReflectionHelpers.<HandlerThread>getField(screen(), "handlerThread").isAlive());
        saveOn(R.id.save, "sVE");
        // The result item's URI points to the saved composite.
        Uri saved = ((ImageItem) shadowOf(expo).getResultIntent().getParcelableExtra("resultCanvasItem")).uri;
        int stroke = MediaStore.Images.Media.getBitmap(expo.getContentResolver(), saved).getPixel(1, 1);
        // The pixel under the erased dot shows the red base, not the blue overlay.
        assertTrue(Color.red(stroke) > 200 && Color.blue(stroke) < 50);
    }

    @Test
    public void blendModeGoesToTheRendererWithItsStrengthAndSaveMakesTheResultTheOverlay() throws Exception {
        TestImages.fileProvider();
        upload();
        tap(R.id.filterIcon);
        ImageGLSurfaceView renderer = view(R.id.image_selected);
        // The blend list holds eight entries.
        assertEquals(8, ((RecyclerView) view(R.id.filterRecycler)).getAdapter().getItemCount());
        tapRow(R.id.filterRecycler, R.id.filter_item_name, "Add");
        String config = ReflectionHelpers.getField(renderer, "filterConfig");
        // Choosing "Add" sets a config that names the overlay URI and a strength of 80.
        assertEquals("@blend add " + overlay + " 80", config);
        // the renderer asks the registered callback for the texture the config names
        CGENativeLibrary.LoadImageCallback loader = ReflectionHelpers.getStaticField(CGENativeLibrary.class, "loadImageCallback");
        // The third word of the config is the overlay URI, which is passed to the loader the
        // library has registered.
        Bitmap texture = loader.loadImage(config.split(" ")[2], null);
        // The loader returns the overlay scaled to screen width; handing it back through
        // loadImageOK recycles it.
        assertEquals(width, texture.getWidth());
        assertEquals(Color.BLUE, texture.getPixel(1, 1));
        loader.loadImageOK(texture, null);
        assertTrue(texture.isRecycled());
        ((SeekBar) dialogView("filter", R.id.filterSeekBar)).setProgress(40);
        // Slider progress 40 becomes an intensity of 0.4, progress divided by 100.
        assertEquals(0.4f, ReflectionHelpers.<Float>getField(renderer, "filterIntensity"), 0.001f);
        tapDialog("filter", R.id.reset_button);
        // Reset sets the intensity to 0 and closes the dialog, so its apply button can no longer
        // be found.
        assertEquals(0f, ReflectionHelpers.<Float>getField(renderer, "filterIntensity"), 0.001f);
        assertNull(dialogView("filter", R.id.apply));
        tapRow(R.id.filterRecycler, R.id.filter_item_name, "Multiply");
        ((SeekBar) dialogView("filter", R.id.filterSeekBar)).setProgress(60);
        tapDialog("filter", R.id.apply);
        // Multiply at progress 60, applied, keeps an intensity of 0.6.
        assertEquals(0.6f, ReflectionHelpers.<Float>getField(renderer, "filterIntensity"), 0.001f);
        saveOn(R.id.save, "save");
        // After the save, the model's target is a URI from the app's FileProvider.
        assertEquals("com.quarinia.obscura.fileprovider", model().target.getAuthority());
    }

    @Test
    public void frameShapesTheOverlayAndTransparencyFadesIt() throws Exception {
        // Picasso gets its context from this content provider, which Robolectric does not start on
        // its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        upload();
        tap(R.id.shapeIcon);
        tapRow(R.id.shapeRecycler, R.id.shape_name, "Hexagon");
        // Choosing a shape opens the dialog tagged "filter", titled Transparency.
        assertEquals("Transparency", ((TextView) dialogView("filter", R.id.title)).getText().toString());
        ImageView preview = view(R.id.image_selected);
        // The shaped preview loads in the background, so the test waits for its drawable.
        TestMedia.until(() -> preview.getDrawable() != null);
        Bitmap shaped = bitmapOf(preview);
        assertEquals(width, shaped.getWidth());
        // The corner lies outside the hexagon and is fully transparent, while the centre stays
        // blue.
        assertEquals(0, Color.alpha(shaped.getPixel(2, 2)));
        assertEquals(Color.BLUE, shaped.getPixel(width / 2, width / 2));
        ((SeekBar) dialogView("filter", R.id.filterSeekBar)).setProgress(50);
        // Progress 50 gives alpha 50*255/100 = 127.5, kept as 127.
        assertEquals(127, preview.getImageAlpha());
        tapDialog("filter", R.id.apply);
        saveOn(R.id.save, "save");
        CanvasImageView shown = overlayView();
        assertEquals(127, shown.getImageAlpha());
        // The saved overlay keeps both the alpha and the transparent corner.
        assertEquals(0, Color.alpha(bitmapOf(shown).getPixel(1, 1)));
        // reset puts the preview back to opaque, and save keeps what the preview shows
        tap(R.id.shapeIcon);
        tapRow(R.id.shapeRecycler, R.id.shape_name, "Hexagon");
        ((SeekBar) dialogView("filter", R.id.filterSeekBar)).setProgress(20);
        tapDialog("filter", R.id.reset_button);
        saveOn(R.id.save, "save");
        assertEquals(255, overlayView().getImageAlpha());
    }

    @Test
    public void saveReturnsTheCompositeInPlaceOfTheSelectedItem() throws Exception {
        upload();
        saveOn(R.id.save, "sVE");
        // Save from home ends the editor.
        assertTrue(expo.isFinishing());
        Intent result = shadowOf(expo).getResultIntent();
        Uri saved = ((ImageItem) result.getParcelableExtra("resultCanvasItem")).uri;
        Bitmap composite = MediaStore.Images.Media.getBitmap(expo.getContentResolver(), saved);
        // the overlay's left square over the base's right half
        assertTrue(Color.blue(composite.getPixel(width / 8, width / 4)) > 200);
        assertTrue(Color.red(composite.getPixel(width * 7 / 8, width / 4)) > 200);
        Fragment before = canvas.getSupportFragmentManager().findFragmentById(R.id.imageContainer);
        // Handing the editor's result back to the canvas must put a new, visible fragment in
        // imageContainer.
        shadowOf(canvas).receiveResult(started.intent, shadowOf(expo).getResultCode(), result);
        idle();
        Fragment after = canvas.getSupportFragmentManager().findFragmentById(R.id.imageContainer);
        assertTrue(after != before && after.isVisible());
        List<ImageItem> items = ReflectionHelpers.getField(after, "canvasItems");
        // The composite takes item 0's place while item 1 keeps the green photo.
        assertEquals(saved, items.get(0).uri);
        assertEquals(other, items.get(1).uri);
    }

    @Test
    public void discardAfterAnUploadGivesTheCanvasItsPhotoBack() {
        upload();
        saveOn(R.id.discard, "sVE");
        shadowOf(canvas).receiveResult(started.intent, shadowOf(expo).getResultCode(), shadowOf(expo).getResultIntent());
        idle();
        Fragment after = canvas.getSupportFragmentManager().findFragmentById(R.id.imageContainer);
        List<ImageItem> items = ReflectionHelpers.getField(after, "canvasItems");
        // After discard, the canvas gets the base photo back in item 0.
        assertEquals(base, items.get(0).uri);
    }

    @Test
    public void backWithoutAnOverlayReturnsTheItemUnchangedAndEndsTheHomeThread() throws Exception {
        HandlerThread thread = ReflectionHelpers.getField(screen(), "handlerThread");
        tap(R.id.backButton);
        assertTrue(expo.isFinishing());
        // With no overlay, back ends the editor with RESULT_OK and the base photo as the result
        // item.
        assertEquals(Activity.RESULT_OK, shadowOf(expo).getResultCode());
        assertEquals(base, ((ImageItem) shadowOf(expo).getResultIntent().getParcelableExtra("resultCanvasItem")).uri);
        editor.pause().stop().destroy();
        thread.join(5000);
        // Destroying the editor must end the home thread within the 5 s join.
        assertFalse(thread.isAlive());
    }

    @Test
    public void aSaveTheGalleryRefusesSaysSoAndKeepsTheEdit() throws Exception {
        TestMedia.install();
        // TestMedia.refuse is set here, and every save in this test is expected to fail.
        TestMedia.refuse = true;
        upload();
        tap(R.id.eraserIcon);
        Fragment eraser = screen();
        saveOn(R.id.save, "sVE");
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // After the failed save, the eraser screen is still shown and the model still targets the
        // overlay.
        assertEquals(eraser, screen());
        assertEquals(overlay, model().target);
        // Discard returns to home, and a save from home fails too: two toasts in all, and the
        // editor stays open with its overlay.
        saveOn(R.id.discard, "sVE");
        saveOn(R.id.save, "sVE");
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(expo.isFinishing());
        assertNotNull(overlayView());
        // Puts the shared flag back.
        TestMedia.refuse = false;
    }
}
