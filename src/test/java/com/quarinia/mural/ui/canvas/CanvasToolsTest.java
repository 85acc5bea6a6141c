package com.quarinia.mural.ui.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;
import com.quarinia.mural.R;
import com.quarinia.mural.ShadowImagesMedia;
import com.quarinia.mural.TestImages;
import com.quarinia.obscura.view.activity.canvas.ObscuraDoubleExpoActivity;
import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The canvas tools, from a sticker's layer menu on a canvas opened as the grid picker opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowImagesMedia.class)
public class CanvasToolsTest {

    private ObscuraCanvasActivity activity;
    private Uri photo;

    @Before
    public void openCanvas() throws Exception {
        // FileProvider keeps each authority's folders in a static cache, which would point at the previous test's folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = "com.quarinia.obscura.fileprovider";
        info.grantUriPermissions = true;
        info.metaData = new Bundle();
        info.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths);
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(info);
        photo = TestImages.png(RuntimeEnvironment.getApplication(), "red", 40, 30, Color.RED);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(photo);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("uriList", uris);
        bundle.putInt("row", 1);
        bundle.putInt("column", 1);
        bundle.putString("isFrom", "SPLASH");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObscuraCanvasActivity.class).putExtras(bundle);
        activity = Robolectric.buildActivity(ObscuraCanvasActivity.class, intent).setup().get();
        TestImages.idle();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.imageContainer);
    }

    /** The item the canvas now shows, after a tool handed it back. */
    private ImageItem item(int i) {
        assertTrue(current() instanceof CanvasFragment);
        return current().getArguments().<ImageItem>getParcelableArrayList("imageModel").get(i);
    }

    /** The canvas as drawn: the stickers over a square as wide as the screen. */
    private Bitmap canvasShot() {
        StickerView view = activity.findViewById(R.id.stickerContainer);
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, w);
        Bitmap shot = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    private int centre() {
        return activity.getResources().getDisplayMetrics().widthPixels / 2;
    }

    private void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Touches the topmost sticker at the canvas centre, then taps the layer menu entry. */
    private void layer(String label) {
        StickerView stickers = activity.findViewById(R.id.stickerContainer);
        touch(stickers, MotionEvent.ACTION_DOWN, centre(), centre());
        touch(stickers, MotionEvent.ACTION_UP, centre(), centre());
        TestImages.tapRow(activity.findViewById(R.id.imageOptions), R.id.controlMenuText, label);
    }

    private void click(int id) {
        assertTrue(activity.findViewById(id).performClick());
        TestImages.idle();
    }

    /** Back on a tool, then Save or Discard in its dialog. */
    private void backThen(int choice) {
        click(R.id.backButton);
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
        bar.setProgress(90);
        click(R.id.doneButton);
        Uri saved = item(0).uri;
        assertEquals("com.quarinia.obscura.fileprovider", saved.getAuthority());
        assertEquals(Color.RED, load(saved).getPixel(0, 0));
        assertEquals(Color.RED, canvasShot().getPixel(centre(), centre()));
    }

    @Test
    public void backOpensTheSaveDialogWhereDiscardKeepsAndSaveReplacesTheImage() throws Exception {
        layer("Tweak");
        backThen(R.id.discard);
        assertEquals(photo, item(0).uri);
        layer("Filter");
        backThen(R.id.save);
        assertEquals("com.quarinia.obscura.fileprovider", item(0).uri.getAuthority());
    }

    @Test
    public void filterAndEffectsListTheirPresetsAndNormalHidesTheIntensityBar() throws Exception {
        layer("Effects");
        RecyclerView list = activity.findViewById(R.id.filterImageRecycler);
        assertEquals(13, list.getAdapter().getItemCount());
        backThen(R.id.discard);
        layer("Filter");
        list = activity.findViewById(R.id.filterImageRecycler);
        assertEquals(25, list.getAdapter().getItemCount());
        SeekBar bar = activity.findViewById(R.id.filterIntensitySeekbar);
        TestImages.tapRow(list, R.id.filter_item_name, "Winter");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(50, bar.getProgress());
        TestImages.tapRow(list, R.id.filter_item_name, "Normal");
        assertEquals(View.INVISIBLE, bar.getVisibility());
        click(R.id.doneButton);
        assertEquals(Color.RED, load(item(0).uri).getPixel(0, 0));
    }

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
        int whole = redPixels();
        layer("Shape");
        TestImages.tapRow(activity.findViewById(R.id.filterImageRecycler), R.id.shape_name, "Circle");
        click(R.id.doneButton);
        assertEquals("Circle", item(0).name);
        int masked = redPixels();
        assertTrue(whole + " " + masked, masked > 0 && masked < whole);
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
        card.measure(View.MeasureSpec.makeMeasureSpec(centre() * 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(centre() * 2, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, centre() * 2, centre() * 2);
        View eraser = ((ViewGroup) card).getChildAt(((ViewGroup) card).getChildCount() - 1);
        eraser.draw(new Canvas(Bitmap.createBitmap(centre() * 2, centre() * 2, Bitmap.Config.ARGB_8888)));
        touch(eraser, MotionEvent.ACTION_DOWN, 100, 100);
        backThen(R.id.save);
        Bitmap saved = load(item(0).uri);
        // JPEG: near white where erased (the item's background colour), near red elsewhere, the corner included.
        assertTrue(Color.blue(saved.getPixel(100, 100)) > 240);
        assertTrue(Color.blue(saved.getPixel(2, 2)) < 20 && Color.red(saved.getPixel(2, 2)) > 240);
    }

    private static MotionEvent twoFingers(int action, float angle) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = coords[0].y = 100;
        coords[1].x = 100 + (float) (50 * Math.cos(Math.toRadians(angle)));
        coords[1].y = 100 + (float) (50 * Math.sin(Math.toRadians(angle)));
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void overlayShapeIsSavedAsAnItemDrawnFromItsShapeAndKeptFromTheTools() throws Exception {
        layer("Overlay");
        RecyclerView shapes = activity.findViewById(R.id.filterImageRecycler);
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
        touch(card, MotionEvent.ACTION_DOWN, 100, 100);
        card.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0));
        card.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 30));
        assertEquals(30, card.getmRotationDegrees(), 0.5);
        backThen(R.id.save);
        assertEquals("overlay", item(1).mimeType);
        assertEquals("Rectangle", item(1).textOverlay.text);
        assertEquals(Color.BLUE, canvasShot().getPixel(centre(), centre()));
        // The item survives a parcel (saved state) though a rectangle has no offsets.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        item(1).writeToParcel(parcel, 0);
        parcel.writeString("end");
        parcel.setDataPosition(0);
        assertEquals(200, ImageItem.CREATOR.createFromParcel(parcel).textOverlay.posX);
        assertEquals("end", parcel.readString());
        layer("Tweak");
        assertTrue(current() instanceof CanvasFragment);
    }

    @Test
    public void imageRatioCropsToTheChosenRatioAndBackCancels() throws Exception {
        layer("Image Ratio");
        click(R.id.backButton);
        assertEquals(photo, item(0).uri);
        layer("Image Ratio");
        click(R.id.aspect_16_9);
        click(R.id.tickButton);
        Bitmap saved = load(item(0).uri);
        assertEquals(40, saved.getWidth());
        assertEquals(22, saved.getHeight());
        assertEquals(Color.RED, canvasShot().getPixel(centre(), centre()));
    }

    @Test
    public void doubleExposureEntryStartsItsScreenWithTheSelectedItem() throws Exception {
        layer("Double Exposure");
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ObscuraDoubleExpoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photo, started.<ImageItem>getParcelableExtra("canvasModel").uri);
    }

    @Test
    public void triangleAnglesPutTheApexAboveTheBase() {
        float[] ys = new app.quarinia.ShapeLayout().triangleSides(60, 60, 100);
        assertEquals(100, ys[0], 0.01);
        assertEquals(13.4, ys[2], 0.1);
    }
}
