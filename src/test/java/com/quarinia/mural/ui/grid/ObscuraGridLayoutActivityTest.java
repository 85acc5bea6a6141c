/*
 * Robolectric tests, with native graphics, for the grid editor opened with one row and two
 * columns, so it shows two cells. Helpers drive its option rows and dialogs. option() finds a
 * label's position in the cell or grid options row. fill() selects a cell and answers the gallery
 * picker with a solid PNG. paint() goes through the colour dialog tagged "Color". Assertions then
 * read the cell views, grid.canvasModel, toasts and snackbars, and the started activities. Each
 * test builds its own activity after TestMedia.install(). The static TestMedia.refuse is switched
 * on only around a refused share and switched off again before the following steps.
 */
package com.quarinia.mural.ui.grid;

import static com.quarinia.mural.TestImages.idle;
import static com.quarinia.mural.TestMedia.snackbar;
import static com.quarinia.mural.TestMedia.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quarinia.mural.R;
import com.quarinia.mural.ShadowImagesMedia;
import com.quarinia.mural.TestImages;
import com.quarinia.mural.TestMedia;
import com.quarinia.mural.ui.canvas.ObscuraCanvasActivity;
import com.quarinia.obscura.view.activity.startup.ObscuraGalleryActivity;
import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.model.ImageItem;

/** The grid editor as GridSelectionActivity opens it in grid mode: extras "row" and "column". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowImagesMedia.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObscuraGridLayoutActivityTest {
    /**
     * The order has to match the adapter positions of each row, because option() uses the index as
     * the position and asserts the label found there.
     */
    private static final String[] CELL_OPTIONS = {"Gallery", "Canvas", "Fill Color", "Placement Control", "Preview", "Clear"};
    private static final String[] GRID_OPTIONS = {"Canvas Background", "Clear Grid"};
    private final Application app = RuntimeEnvironment.getApplication();
    private ObscuraGridLayoutActivity grid;

    @Before
    public void open() {
        TestMedia.install();
        // Row 1 and column 2 give the two cells counted in the first test.
        Intent intent = new Intent(app, ObscuraGridLayoutActivity.class).putExtra("row", 1).putExtra("column", 2);
        grid = Robolectric.buildActivity(ObscuraGridLayoutActivity.class, intent).setup().get();
        idle();
    }

    private static View item(RecyclerView recycler, int position) {
        // Scrolls first and idles so the row has a view holder. Without a holder,
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private View cell(int i) {
        return item((RecyclerView) grid.findViewById(R.id.layoutRecycler), i).findViewById(R.id.container);
    }

    /** Taps an option by its label, in the cell row or the grid row. */
    private void option(String label) {
        // A label missing from CELL_OPTIONS gives -1, and the search falls back to the grid row,
        // the first child of canvasOptionsContainer. A label in neither list leaves -1 and fails
        // in item().
        int i = Arrays.asList(CELL_OPTIONS).indexOf(label);
        RecyclerView row = grid.findViewById(R.id.gridItemOptions);
        if (i < 0) {
            i = Arrays.asList(GRID_OPTIONS).indexOf(label);
            row = (RecyclerView) ((LinearLayout) grid.findViewById(R.id.canvasOptionsContainer)).getChildAt(0);
        }
        View view = item(row, i);
        // Checks the label at that position, so a reordered row fails here instead of tapping the
        // wrong option.
        assertEquals(label, ((TextView) view.findViewById(R.id.controlMenuText)).getText().toString());
        view.performClick();
        idle();
    }

    /** The colour of the picture that cell i shows in place of its "tap" label (see left). */
    private int shown(int i) {
        // The tap label is gone only while the cell shows a picture.
        assertEquals(View.GONE, cell(i).findViewById(R.id.tapApp).getVisibility());
        return left(((ImageView) cell(i).findViewById(R.id.itemView)).getDrawable());
    }

    /** Cell i shows its "tap" label and no picture or texture, whatever its row showed before. */
    private void empty(int i) {
        assertEquals(View.VISIBLE, cell(i).findViewById(R.id.tapApp).getVisibility());
        assertNull(((ImageView) cell(i).findViewById(R.id.itemView)).getDrawable());
        assertNull(((ImageView) cell(i).findViewById(R.id.itemBgView)).getDrawable());
    }

    /** The colour a quarter across and half down a picture: the first cell's centre in a 1x2 canvas export. */
    private static int left(Drawable drawable) {
        // Works only for BitmapDrawable pictures. Any other drawable throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // In a 1x2 export the left cell spans x from 0 to width/2, so width/4 is its centre. On a
        // 60x60 solid cell picture this reads (15, 30), which has the same colour.
        return bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 2);
    }

    /** Selects cell i and fills it through Gallery and the picker's answer (GRID mode: the image as the data). */
    private void fill(int i, int color) throws Exception {
        // Both permissions are granted before Gallery is tapped, so the picker starts straight
        // away. The denied test covers the permission request path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cell(i).performClick();
        option("Gallery");
        Intent picker = shadowOf(grid).getNextStartedActivity();
        assertEquals(ObscuraGalleryActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("GRID", picker.getStringExtra("isFrom"));
        // Each cell gets its own file name, so two fills do not write the same picture.
        Uri uri = TestImages.png(app, "cell" + i, 60, 60, color);
        // Answers the picker with the uri as the intent data, the form the grid expects when
        // isFrom is GRID.
        shadowOf(grid).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private Dialog dialog(String tag) {
        // Throws if no dialog fragment with that tag is attached to the activity.
        return ((DialogFragment) grid.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Opens the colour picker through an option and taps, in its texture panel, entry positions[k] of row ids[k]; then tick and Done. */
    private void paint(String label, int[] ids, int[] positions) {
        option(label);
        // The options bottom sheet stays hidden while the colour dialog is open. Done collapses it
        // again, which the final assertion checks.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, grid.bottomSheet.getState());
        Dialog picker = dialog("Color");
        picker.findViewById(R.id.texture).performClick();
        idle();
        for (int k = 0; k < ids.length; k++) {
            View entry = item((RecyclerView) picker.findViewById(ids[k]), positions[k]);
            (ids[k] == R.id.textureRecycler ? entry : entry.findViewById(R.id.cicle)).performClick();
        }
        picker.findViewById(R.id.tickButton).performClick();
        picker.findViewById(R.id.doneButton).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, grid.bottomSheet.getState());
    }

    private int[] rainbow() {
        // Colour rows are checked against this array by position: tapping entry k is expected to
        // give rainbow()[k].
        return app.getResources().getIntArray(R.array.rainbow);
    }

    @Test
    public void opensWithRowsColumnsAndOptionsAndNeedsASelectedCellWithAnImage() {
        assertEquals(2, ((RecyclerView) grid.findViewById(R.id.layoutRecycler)).getAdapter().getItemCount());
        option("Canvas");
        assertEquals("Please Select an Item", ShadowToast.getTextOfLatestToast());
        cell(1).performClick();
        // A selected cell with no picture still starts no canvas, and the assertion below checks
        // that.
        option("Canvas");
        assertEquals("Please Add an Image to grid item", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void galleryFillsTheSelectedCellClearEmptiesItClearGridEmptiesAll() throws Exception {
        fill(0, Color.RED);
        fill(1, Color.BLUE);
        assertEquals(Color.RED, shown(0));
        assertEquals(Color.BLUE, shown(1));
        // Clear acts on the selected cell, which is cell 1 because fill() selected it last.
        option("Clear");
        assertEquals(Color.RED, shown(0));
        empty(1);
        // Clear Grid empties both cells and also drops the selection, so Canvas then asks for an
        // item.
        option("Clear Grid");
        empty(0);
        empty(1);
        option("Canvas");
        assertEquals("Please Select an Item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void canvasEditsTheCellAndItsExportReturnsToTheGrid() throws Exception {
        fill(0, Color.RED);
        option("Canvas");
        ShadowActivity.IntentForResult request = shadowOf(grid).getNextStartedActivityForResult();
        // The canvas is started for a result with request code 3. receiveResult below answers with
        // the same intent.
        assertEquals(3, request.requestCode);
        assertEquals("GRID", request.intent.getStringExtra("isFrom"));
        ObscuraCanvasActivity canvas = Robolectric.buildActivity(ObscuraCanvasActivity.class, request.intent).setup().get();
        idle();
        // Saving the crop dialog finishes the canvas with its export. until() polls because the
        // save finishes asynchronously.
        canvas.findViewById(R.id.cropButton).performClick();
        idle();
        DialogFragment crop = (DialogFragment) canvas.getSupportFragmentManager().findFragmentByTag("CROP");
        crop.getDialog().findViewById(R.id.save).performClick();
        until(canvas::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(canvas).getResultCode());
        Intent result = shadowOf(canvas).getResultIntent();
        ImageItem edited = result.getParcelableExtra("canvasModel");
        assertNotNull(edited.uri);
        assertNotNull(result.getParcelableExtra("background"));
        shadowOf(grid).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
        // The grid takes the returned item's uri, and cell 0 still shows red.
        assertEquals(edited.uri, grid.canvasModel.uri);
        assertEquals(Color.RED, shown(0));
        // A cancelled result keeps the cell and reports the cancel in a snackbar.
        shadowOf(grid).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("User Cancelled Editing Operation", snackbar(grid));
    }

    @Test
    public void deniedStorageOpensNoGallery() {
        cell(0).performClick();
        option("Gallery");
        ShadowActivity.PermissionsRequest asked = shadowOf(grid).getLastRequestedPermission();
        shadowOf(grid).getNextStartedActivity(); // the system's permission dialog
        // Both storage permissions are denied, so no gallery starts and a snackbar explains why.
        grid.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertEquals("Permission Denied", snackbar(grid));
    }

    @Test
    public void clearOnAColouredCellKeepsItsColourAndDropsThePicture() throws Exception {
        fill(0, Color.RED);
        // Colour 3 with texture entry 0. Clear then keeps rainbow()[3] as the background while
        // removing the picture.
        paint("Fill Color", new int[]{R.id.solidColorRecycler, R.id.textureRecycler}, new int[]{3, 0});
        option("Clear");
        assertEquals(rainbow()[3], ((ColorDrawable) cell(0).getBackground()).getColor());
        assertNull(((ImageView) cell(0).findViewById(R.id.itemView)).getDrawable());
    }

    @Test
    public void fillColorPaintsTheSelectedCellCanvasBackgroundEveryCell() {
        cell(0).performClick();
        // Texture entry 1 loads the checker_black drawable. Cell 1, which was not selected, stays
        // empty.
        paint("Fill Color", new int[]{R.id.solidColorRecycler, R.id.textureRecycler}, new int[]{2, 1});
        assertEquals(rainbow()[2], ((ColorDrawable) cell(0).getBackground()).getColor());
        Drawable texture = ((ImageView) cell(0).findViewById(R.id.itemBgView)).getDrawable();
        assertEquals(R.drawable.checker_black, shadowOf(texture).getCreatedFromResId());
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.tapApp).getVisibility());
        // then the plain colour entry, twice: the cell's rows take turns, so the textured row comes back
        for (int k = 3; k < 5; k++) {
            paint("Fill Color", new int[]{R.id.solidColorRecycler, R.id.textureRecycler}, new int[]{k, 0});
            assertEquals(rainbow()[k], ((ColorDrawable) cell(0).getBackground()).getColor());
            assertNull(((ImageView) cell(0).findViewById(R.id.itemBgView)).getDrawable());
        }
        // Canvas Background takes two colours, 3 and 4, and puts a gradient of them behind every
        // cell.
        paint("Canvas Background", new int[]{R.id.firstRecycler, R.id.secondRecycler}, new int[]{3, 4});
        for (int i = 0; i < 2; i++) {
            GradientDrawable gradient = (GradientDrawable) ((ImageView) cell(i).findViewById(R.id.itemBgView)).getDrawable();
            assertArrayEquals(new int[]{rainbow()[3], rainbow()[4]}, gradient.getColors());
        }
    }

    @Test
    public void backOnTheColourPickerBringsTheOptionsSheetBack() {
        cell(0).performClick();
        option("Fill Color");
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, grid.bottomSheet.getState());
        dialog("Color").onBackPressed();
        idle();
        assertNull(grid.getSupportFragmentManager().findFragmentByTag("Color"));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, grid.bottomSheet.getState());
    }

    @Test
    public void placementControlMovesTheImageInItsCellPreviewShowsSavesAndShares() throws Exception {
        fill(0, Color.RED);
        option("Placement Control");
        // The image is the second child of the preview card.
        CanvasImageView image = (CanvasImageView) ((ViewGroup) dialog("PREVIEW").findViewById(R.id.previewCard)).getChildAt(1);
        assertEquals(Color.RED, left(image.getDrawable()));
        long t = SystemClock.uptimeMillis();
        // Drag from (10, 10) to (40, 30), a move of (30, 20). That move is stored as the overlay
        // translation. The cell's own view reports 10 on x for the same drag.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10, 10}, {MotionEvent.ACTION_MOVE, 40, 30}, {MotionEvent.ACTION_UP, 40, 30}}) {
            image.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], e[2], 0));
        }
        dialog("PREVIEW").findViewById(R.id.doneButton).performClick();
        idle();
        assertEquals(30f, grid.canvasModel.overlay.translateX, 0.01f);
        assertEquals(20f, grid.canvasModel.overlay.translateY, 0.01f);
        assertEquals(10f, ((CanvasImageView) cell(0).findViewById(R.id.itemView)).getTranslateX(), 0.01f);

        paint("Fill Color", new int[]{R.id.firstRecycler, R.id.secondRecycler}, new int[]{3, 4});
        option("Preview");
        Dialog preview = dialog("PREVIEW");
        // Preview opened from the option has no Done button. It shows the two-colour background
        // painted just before.
        assertEquals(View.GONE, preview.findViewById(R.id.doneButton).getVisibility());
        GradientDrawable background = (GradientDrawable) ((ImageView) preview.findViewById(R.id.bgImgView)).getDrawable();
        assertArrayEquals(new int[]{rainbow()[3], rainbow()[4]}, background.getColors());
        // a share the store refuses shares nothing, and the preview's worker goes on to the next export
        TestMedia.refuse = true;
        preview.findViewById(R.id.shareIcon).performClick();
        // The worker handler runs posted messages in order, so the latch opening means the refused
        // share has finished before refuse is reset.
        CountDownLatch worked = new CountDownLatch(1);
        ReflectionHelpers.<Handler>getField(grid.getSupportFragmentManager().findFragmentByTag("PREVIEW"), "workerHandler").post(worked::countDown);
        assertTrue(worked.await(20, TimeUnit.SECONDS));
        TestMedia.refuse = false;
        preview.findViewById(R.id.saveIcon).performClick();
        preview.findViewById(R.id.shareIcon).performClick();
        // The share works off the main thread, so until() polls for the started activity.
        until(() -> shadowOf(grid).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("http://www.instagram.com"), shadowOf(grid).getNextStartedActivity().getData());
        assertEquals("Item is shared", snackbar(grid));
        // Save broadcasts a media scan for a file that decodes as an image.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertNotNull(BitmapFactory.decodeFile(scan.getData().getPath()));
        preview.findViewById(R.id.crossButton).performClick();
        idle();
        assertFalse(preview.isShowing());
    }

    @Test
    public void exitDialogYesStaysNoFinishes() {
        // Yes in the exit dialog keeps the grid open, and No finishes it.
        grid.findViewById(R.id.backButton).performClick();
        idle();
        dialog("Exit").findViewById(R.id.yes).performClick();
        idle();
        assertFalse(grid.isFinishing());
        grid.findViewById(R.id.backButton).performClick();
        idle();
        dialog("Exit").findViewById(R.id.no).performClick();
        assertTrue(grid.isFinishing());
    }
}
