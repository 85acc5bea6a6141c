/*
 * Drives the canvas screen's panels, drawer items, dialogs and export under Robolectric with
 * native graphics, so drawing into a bitmap yields real pixel colours. Most tests call open, which
 * writes one 20x20 PNG per colour and starts the canvas through TestImages.openCanvas. open fills
 * the activity, root and width fields that the helpers read; tests that start the canvas another
 * way set activity and root themselves. Pixel probes are computed from the screen width and the
 * grid's rows and columns, and dialogs are found by tag in the canvas fragment's parent fragment
 * manager.
 */
package com.quarinia.mural.ui.canvas;

import static com.quarinia.mural.TestImages.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quarinia.mural.R;
import com.quarinia.mural.ShadowImagesMedia;
import com.quarinia.mural.TestImages;
import com.quarinia.mural.TestMedia;
import com.quarinia.mural.ui.girdselector.GridSelectionActivity;
import com.quarinia.mural.ui.result.ObscuraGridResultActivity;
import com.quarinia.mural.ui.splash.SplashActivity;
import com.quarinia.obscura.view.activity.startup.ObscuraGalleryActivity;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.model.ImageItem;
import app.model.TextOverlay;
import app.model.UriList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The canvas jobs of issue 5, each started as GridSelectionActivity starts the canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasJobsTest {
    /**
     * Colour of image i; open indexes this array by image number, so it can open at most four
     * images.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    private ObscuraCanvasActivity activity;
    private View root;
    /**
     * Screen width in pixels, the base for every card size and pixel position below.
     */
    private int width;

    /** Opens the canvas for a rows x cols grid with one 20x20 PNG per colour. */
    private void open(int rows, int cols, int images) throws Exception {
        Uri[] uris = new Uri[images];
        for (int i = 0; i < images; i++) {
            uris[i] = TestImages.png(RuntimeEnvironment.getApplication(), "img" + i, 20, 20, COLORS[i]);
        }
        activity = TestImages.openCanvas(rows, cols, uris);
        root = fragment().getView();
        width = activity.getResources().getDisplayMetrics().widthPixels;
    }

    private CanvasFragment fragment() {
        return (CanvasFragment) activity.getSupportFragmentManager().findFragmentById(R.id.imageContainer);
    }

    private <T extends View> T view(int id) {
        return root.findViewById(id);
    }

    /** Taps the row of a menu RecyclerView whose label reads label. */
    private void tapMenu(int recyclerId, String label) {
        TestImages.tapRow(root.findViewById(recyclerId), R.id.controlMenuText, label);
    }

    private void tapCell(RecyclerView list, int position) {
        // Measuring at exactly 4000 by 200 and laying out makes the list bind holders for
        // positions that would otherwise stay off screen, since findViewHolderForAdapterPosition
        // only finds laid-out holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        // A cell that contains a cicle view takes the click there; any other cell takes it on the
        // whole item view.
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        (cell.findViewById(R.id.cicle) != null ? cell.findViewById(R.id.cicle) : cell).performClick();
        idle();
    }

    private void drawer(int itemId) {
        NavigationView navigation = view(R.id.navigation_canvas);
        // Runs the menu item's action straight from the navigation menu, without opening the
        // drawer.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private DialogFragment dialog(String tag) {
        // Gives null when no dialog with that tag is attached, which the tests use to check that a
        // button closed its dialog.
        return (DialogFragment) fragment().getParentFragmentManager().findFragmentByTag(tag);
    }

    /** Draws the card as the export does. */
    private Bitmap card() {
        View card = view(R.id.imageCard);
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the card view into a bitmap of its own size includes its child views as drawn.
        card.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void openPlacesEachImageAtItsCellCentreOfA3x1Card() throws Exception {
        open(3, 1, 3);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view(R.id.imageCard).getLayoutParams();
        // For 3 rows and 1 column the card is width / 3 wide and width tall, so each cell is a
        // square of width / 3.
        assertEquals(width / 3, params.width);
        assertEquals(width, params.height);
        assertEquals(2, ((ViewGroup) view(R.id.gridContainer)).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.waterMark).getVisibility());
        Bitmap card = card();
        for (int i = 0; i < 3; i++) {
            // Cell centres are x = width / 6 and y = (2i + 1) × width / 6 for row i; on a 480 px
            // screen the probes are (80, 80), (80, 240) and (80, 400).
            assertEquals(COLORS[i], card.getPixel(width / 6, (2 * i + 1) * width / 6));
        }
    }

    @Test
    public void homeMenuAddsFromGalleryTogglesGridZoomsAndEmpties() throws Exception {
        open(1, 1, 1);
        StickerView stickers = view(R.id.stickerContainer);
        tapMenu(R.id.homePanelRecycler, "Add Image");
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ObscuraGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // The gallery is started for result with the dark theme; a one-uri UriList fed back adds a
        // second sticker beside the one the canvas opened with.
        assertEquals("dark", gallery.intent.getStringExtra("theme"));
        UriList picked = new UriList();
        picked.setUris(Arrays.asList(TestImages.png(activity, "added", 20, 20, Color.BLUE)));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("imagaList", picked));
        idle();
        assertEquals(2, stickers.getStickerCount());
        tapMenu(R.id.homePanelRecycler, "Grid Off");
        assertEquals(View.INVISIBLE, view(R.id.gridContainer).getVisibility());
        tapMenu(R.id.homePanelRecycler, "Grid On");
        assertEquals(View.VISIBLE, view(R.id.gridContainer).getVisibility());
        tapMenu(R.id.homePanelRecycler, "Zoom In");
        assertEquals(1.1f, view(R.id.imageCard).getScaleX(), 1e-4);
        tapMenu(R.id.homePanelRecycler, "Zoom Out");
        // The scale is read after Zoom In and then Zoom Out, and the expected 0.99 equals 1.1 ×
        // 0.9.
        assertEquals(0.99f, view(R.id.imageCard).getScaleY(), 1e-4);
        tapMenu(R.id.homePanelRecycler, "Empty");
        assertEquals(0, stickers.getStickerCount());
        assertEquals(View.INVISIBLE, view(R.id.imageOptions).getVisibility());
        // Empty removes every sticker and hides the image options, leaving the card's centre
        // white.
        assertEquals(Color.WHITE, card().getPixel(width / 2, width / 2));
    }

    @Test
    public void backgroundPanelTexturesColoursGradientAndTick() throws Exception {
        // Opened with no images, so only the background shows on the card.
        open(1, 1, 0);
        tapMenu(R.id.homePanelRecycler, "Background");
        ImageView texture = view(R.id.textureImageBg);
        tapCell(root.findViewById(R.id.textureRecycler), 1);
        assertNotNull(texture.getDrawable());
        tapCell(root.findViewById(R.id.textureRecycler), 0);
        // Texture cell 0 clears the texture drawable, while cell 1 sets one.
        assertNull(texture.getDrawable());
        int[] rainbow = activity.getResources().getIntArray(R.array.rainbow);
        root.findViewById(R.id.gradiantLayout).performClick();
        assertEquals(Color.WHITE, ((TextView) view(R.id.gradiantTV)).getCurrentTextColor());
        tapCell(root.findViewById(R.id.firstRecycler), 2);
        tapCell(root.findViewById(R.id.secondRecycler), 3);
        // The gradient takes its first colour from the first list and its second from the second
        // list, both as indexes into the rainbow array: cells 2 and 3 give rainbow[2] and
        // rainbow[3].
        assertTrue(Arrays.equals(new int[]{rainbow[2], rainbow[3]}, ((GradientDrawable) texture.getDrawable()).getColors()));
        root.findViewById(R.id.textureColorLayout).performClick();
        tapCell(root.findViewById(R.id.solidColorRecycler), 2);
        assertNull(texture.getDrawable());
        // A solid colour removes the texture drawable and paints the card itself, read back at its
        // centre.
        assertEquals(rainbow[2], card().getPixel(width / 2, width / 2));
        tapCell(root.findViewById(R.id.textureRecycler), 1);
        view(R.id.canvasOptionsContainer).findViewById(R.id.tickButton).performClick();
        // Tick closes the background panel, so its texture list leaves the view; the texture
        // picked just before it stays until Empty clears it.
        assertNull(view(R.id.textureRecycler));
        tapMenu(R.id.homePanelRecycler, "Empty");
        assertNull(texture.getDrawable());
    }

    @Test
    public void tappedStickerMovesBetweenLayersGoesToToolsAndIsDeleted() throws Exception {
        open(1, 2, 2);
        StickerView stickers = view(R.id.stickerContainer);
        // For 1 row and 2 columns the card is width by width / 2, so (width / 4, width / 4) is the
        // left image's centre and (3 × width / 4, width / 4) is the right one's.
        TestImages.tapSticker(activity, width / 4, width / 4);
        assertEquals(View.VISIBLE, view(R.id.imageOptions).getVisibility());
        // The list is read once by reflection and then reread after each move, so it has to be the
        // list the fragment changes in place.
        List<ImageItem> items = ReflectionHelpers.getField(fragment(), "canvasItems");
        tapMenu(R.id.imageOptions, "Layer Up");
        // Layer Up moves the selected img0 from index 0 to index 1, and Layer Down moves it back.
        assertEquals("img0.png", items.get(1).uri.getLastPathSegment());
        tapMenu(R.id.imageOptions, "Layer Down");
        assertEquals("img0.png", items.get(0).uri.getLastPathSegment());
        tapMenu(R.id.imageOptions, "Layer Up");
        // A second tap 10 px up and to the left of the first is expected to remove one sticker,
        // after which the left cell draws white.
        TestImages.tapSticker(activity, width / 4 - 10, width / 4 - 10);
        assertEquals(1, stickers.getStickerCount());
        assertEquals(COLORS[1], card().getPixel(3 * width / 4, width / 4));
        assertEquals(Color.WHITE, card().getPixel(width / 4, width / 4));
        // The deleted one was selected and last; the layer row, back after a panel, acts on the one left.
        tapMenu(R.id.homePanelRecycler, "Background");
        view(R.id.canvasOptionsContainer).findViewById(R.id.tickButton).performClick();
        tapMenu(R.id.imageOptions, "Shape");
        ImageItem handed = activity.getSupportFragmentManager().findFragmentById(R.id.imageContainer).getArguments().getParcelable("imageModel");
        assertEquals("img1", handed.uri.getLastPathSegment().replace(".png", ""));
        // The Shape panel's arguments carry the remaining image's ImageItem, whose translateX must
        // be within 1 px of 3 × width / 4 − 10.
        assertEquals(3 * width / 4 - 10, handed.overlay.translateX, 1f);
    }

    @Test
    @Config(shadows = ShadowImagesMedia.class)
    public void unreadablePhotosAreLeftOutAtOpenAndFromTheGallery() throws Exception {
        Uri gone = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png"));
        // gone names a file that is never written, so the canvas opens with the readable image
        // alone.
        activity = TestImages.openCanvas(1, 1, TestImages.png(RuntimeEnvironment.getApplication(), "img0", 20, 20, Color.RED), gone);
        root = fragment().getView();
        List<ImageItem> items = ReflectionHelpers.getField(fragment(), "canvasItems");
        assertEquals(1, items.size());
        tapMenu(R.id.homePanelRecycler, "Add Image");
        UriList picked = new UriList();
        picked.setUris(Arrays.asList(gone));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("imagaList", picked));
        idle();
        // Adding the unreadable uri from the gallery leaves both the item list and the sticker
        // count at one.
        assertEquals(1, items.size());
        assertEquals(1, ((StickerView) view(R.id.stickerContainer)).getStickerCount());
    }

    @Test
    public void drawerLeavesOnlyThroughNoShowsTutorialAndResets() throws Exception {
        open(1, 1, 1);
        drawer(R.id.navigate_home);
        // On the Exit dialog, yes starts nothing and no leaves; the same no opens the home screen
        // from the home item and the grid-size picker from the layout item.
        dialog("Exit").getView().findViewById(R.id.yes).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        drawer(R.id.navigate_home);
        dialog("Exit").getView().findViewById(R.id.no).performClick();
        idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer(R.id.navigate_layout);
        dialog("Exit").getView().findViewById(R.id.no).performClick();
        idle();
        assertEquals(GridSelectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer(R.id.help);
        View tutorial = dialog("Tutoria").getView();
        // The dialog tagged Tutoria has 9 pages and one tab dot per page.
        assertEquals(9, ((ViewPager) tutorial.findViewById(R.id.tutorialPager)).getAdapter().getCount());
        assertEquals(9, ((TabLayout) tutorial.findViewById(R.id.tabDots)).getTabCount());
        tutorial.findViewById(R.id.closeButton).performClick();
        idle();
        assertNull(dialog("Tutoria"));
        drawer(R.id.reset_canvas);
        assertEquals(0, ((StickerView) view(R.id.stickerContainer)).getStickerCount());
    }

    @Test
    public void exportSavesTheCardAndOpensTheResultScreen() throws Exception {
        open(1, 2, 2);
        drawer(R.id.export);
        // Discard closes the crop dialog without saving, and cropButton opens it again for the
        // save.
        dialog("CROP").getView().findViewById(R.id.discard).performClick();
        idle();
        assertNull(dialog("CROP"));
        ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        // The test expects the first insert to get id 1 under the images uri and registers a
        // stream for that uri, so the PNG the export writes is captured in memory.
        Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(saved, png);
        view(R.id.cropButton).performClick();
        idle();
        dialog("CROP").getView().findViewById(R.id.save).performClick();
        // Polls until the canvas finishes before it reads the started intent.
        TestMedia.until(() -> activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObscuraGridResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(saved, started.getData());
        assertEquals(1, started.getIntExtra("row", 0));
        assertEquals(2, started.getIntExtra("column", 0));
        // The decoded PNG is the card at full screen width, with the first image's colour at the
        // left cell's centre and the second image's colour at the right cell's centre.
        assertEquals("Mural", shadowOf(resolver).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        Bitmap image = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(width, image.getWidth());
        assertEquals(COLORS[0], image.getPixel(width / 4, width / 4));
        assertEquals(COLORS[1], image.getPixel(3 * width / 4, width / 4));
    }

    @Test
    public void anExportTheStoreRefusesLeavesTheCanvasAndItsSaveThreadRunning() throws Exception {
        TestMedia.install();
        TestMedia.refuse = true;
        open(1, 2, 2);
        drawer(R.id.export);
        dialog("CROP").getView().findViewById(R.id.save).performClick();
        CountDownLatch saved = new CountDownLatch(1);
        // The latch counts down only when mHandler's looper runs the posted task, so a true await
        // shows that looper still takes work after the refused save. The 20 s limit keeps a
        // stalled looper from hanging the test.
        ReflectionHelpers.<Handler>getField(fragment(), "mHandler").post(saved::countDown);
        assertTrue(saved.await(20, TimeUnit.SECONDS));
        idle();
        assertFalse(activity.isFinishing());
        // Clears the static flag so it does not stay set after this test.
        TestMedia.refuse = false;
    }

    @Test
    public void watermarkStaysWithoutAnAdReward() throws Exception {
        open(1, 1, 1);
        drawer(R.id.remove_watermark);
        View shop = dialog("WATERMARK").getView();
        assertEquals("Watch an ad to remove watermark", ((TextView) shop.findViewById(R.id.adTitle)).getText().toString());
        // Yes closes the ad dialog, but with no reward delivered the watermark stays visible; the
        // shop icon reopens the same dialog.
        shop.findViewById(R.id.yes).performClick();
        idle();
        assertNull(dialog("WATERMARK"));
        assertEquals(View.VISIBLE, view(R.id.waterMark).getVisibility());
        view(R.id.shop_icon).performClick();
        idle();
        dialog("WATERMARK").getView().findViewById(R.id.no).performClick();
        idle();
        assertNull(dialog("WATERMARK"));
        assertEquals(View.VISIBLE, view(R.id.waterMark).getVisibility());
        // onRewarded with a null argument is enough to hide the watermark.
        fragment().onRewarded(null);
        assertEquals(View.INVISIBLE, view(R.id.waterMark).getVisibility());
    }

    @Test
    public void gridCellWithoutBackgroundOpensPanelsRefusesOverlayEditsAndEmpties() throws Exception {
        ImageItem item = new ImageItem();
        item.mimeType = "overlay";
        item.textOverlay = new TextOverlay();
        item.textOverlay.text = "Rectangle";
        item.textOverlay.posX = item.textOverlay.posY = 20;
        // Opens a 2 by 2 canvas in GRID mode with one overlay item, a Rectangle text overlay at
        // (20, 20), passed as canvasModel instead of image uris.
        activity = TestImages.openCanvas(new Intent().putExtra("canvasModel", item), 2, 2, "GRID");
        root = fragment().getView();
        tapMenu(R.id.imageOptions, "Filter");
        // Filter on an overlay item is refused with this toast.
        assertEquals("Filter Not allowed for Shapes", ShadowToast.getTextOfLatestToast());
        tapMenu(R.id.homePanelRecycler, "Background");
        // The background panel still opens for this cell and closes on tick.
        assertNotNull(view(R.id.textureRecycler));
        view(R.id.canvasOptionsContainer).findViewById(R.id.tickButton).performClick();
        tapMenu(R.id.homePanelRecycler, "Empty");
        assertEquals(0, ((StickerView) view(R.id.stickerContainer)).getStickerCount());
    }
}
