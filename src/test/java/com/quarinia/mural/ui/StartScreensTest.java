/*
 * Starts the launch screens under Robolectric and checks where their taps lead by reading the next
 * started intent from each activity's shadow. start builds an activity through its full setup and
 * is shared with GalleryPickerTest. text finds views by their shown label, so the home tests
 * depend on the wording of the labels and on the shape of the view tree around them. Permission
 * flows are driven by hand: the test reads the last request, drains the intent that the request
 * started, and then calls onRequestPermissionsResult with chosen grant codes.
 */
package com.quarinia.mural.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.UriList;

import com.quarinia.mural.R;
import com.quarinia.mural.TestImages;
import com.quarinia.mural.TestMedia;
import com.quarinia.mural.ui.canvas.ObscuraCanvasActivity;
import com.quarinia.mural.ui.girdselector.GridSelectionActivity;
import com.quarinia.mural.ui.grid.ObscuraGridLayoutActivity;
import com.quarinia.mural.ui.splash.SplashActivity;
import com.quarinia.obscura.view.activity.ObscuraInfoActivity;
import com.quarinia.obscura.view.activity.startup.ObscuraGalleryActivity;
import com.quarinia.obscura.view.activity.startup.ObscuraHomeActivity;
import com.quarinia.obscura.view.activity.startup.ObscuraSplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Home screen taps, the info page and the grid-size picker, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible in turn; TestImages.idle
        // follows before the activity is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestImages.idle();
        return activity;
    }

    /** The first view under root whose text is text. */
    static TextView text(View root, String text) {
        // Depth-first and parent before children: the root is tested first, then each child
        // subtree in order, and the first match wins, with null when nothing matches.
        // contentEquals compares the whole text, so "Info" does not match "Info page".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // tap sees only what its own click started, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeTapsOpenThePickerInItsModeAndTheInfoPage() throws Exception {
        SplashActivity home = start(SplashActivity.class, null);
        View content = home.findViewById(android.R.id.content);
        TextView info = text(content, "Info");
        // The tappable areas are reached by position: each label's parent, the first child of the
        // content's first child for the header, and the sibling before the info label for the
        // icon. Reordering the layout breaks these.
        Intent collage = tap(home, (View) text(content, "Collage").getParent());
        Intent grid = tap(home, (View) text(content, "Grid").getParent());
        Intent header = tap(home, ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(0));
        Intent infoIcon = tap(home, ((ViewGroup) info.getParent()).getChildAt(0));
        Intent infoText = tap(home, info);
        // All three routes open the grid-size picker; only isFrom differs, and the header gives
        // the same CANVAS mode as Collage.
        for (Intent picker : Arrays.asList(collage, grid, header)) {
            assertEquals(GridSelectionActivity.class.getName(), picker.getComponent().getClassName());
        }
        assertEquals("CANVAS", collage.getStringExtra("isFrom"));
        assertEquals("GRID", grid.getStringExtra("isFrom"));
        assertEquals("CANVAS", header.getStringExtra("isFrom"));
        assertEquals(ObscuraInfoActivity.class.getName(), infoIcon.getComponent().getClassName());

        // The info page is started with the intent produced by the label tap, so it gets whatever
        // extras that tap set.
        ObscuraInfoActivity page = start(ObscuraInfoActivity.class, infoText);
        String url = shadowOf((WebView) page.findViewById(R.id.privacyPolicy)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy_mural.html", url);
        // Opening the asset throws if the page the WebView loads is missing from the packaged
        // assets.
        page.getAssets().open("privacy_policy_mural.html").close();
    }

    static void cell(GridSelectionActivity picker, int index) {
        RecyclerView cells = picker.findViewById(R.id.selectionRecycler);
        cells.findViewHolderForAdapterPosition(index).itemView.performClick();
        TestImages.idle();
    }

    @Test
    public void pickerLabelFollowsTheTapAndGridModeDoneOpensTheGridEditor() {
        GridSelectionActivity picker = start(GridSelectionActivity.class,
                new Intent().putExtra("isFrom", "GRID"));
        TextView label = picker.findViewById(R.id.displayTv);
        assertEquals("2X2", label.getText().toString());
        // The expectations fit a three-column grid read row by row, where index i is row i / 3 + 1
        // and column i % 3 + 1. Cell 7 gives 3X2, cell 6 (row 3, column 1) lies inside the 3 by 2
        // block and is opaque white, and cell 2 (row 1, column 3) lies outside it. getChildAt
        // matches adapter positions only while every cell from 0 on is on screen.
        cell(picker, 7);
        assertEquals("3X2", label.getText().toString());
        RecyclerView cells = picker.findViewById(R.id.selectionRecycler);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) cells.getChildAt(6).getBackground()).getColor());
        assertEquals(0x99FFFFFF, ((ColorDrawable) cells.getChildAt(2).getBackground()).getColor());

        picker.findViewById(R.id.doneButton).performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(ObscuraGridLayoutActivity.class.getName(), editor.getComponent().getClassName());
        // GRID mode passes the size straight to the grid editor and finishes the picker.
        assertEquals(3, editor.getIntExtra("row", 0));
        assertEquals(2, editor.getIntExtra("column", 0));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void canvasModeDoneAsksForStorageThenPicksAndOpensTheCanvas() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GridSelectionActivity picker = start(GridSelectionActivity.class,
                new Intent().putExtra("isFrom", "CANVAS"));
        ShadowActivity shadow = shadowOf(picker);
        // Read the same way, cell 5 is row 2, column 3, the values the canvas intent carries at
        // the end.
        cell(picker, 5);
        picker.findViewById(R.id.doneButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        shadow.getNextStartedActivity(); // the system's permission dialog
        picker.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial nothing is started; draining the dialog intent above keeps that intent
        // from being taken for one.
        assertNull(shadow.getNextStartedActivity());

        // The permissions are granted in the shadow application before GRANTED is delivered, so
        // any check made after the callback sees them. The gallery is then started for result with
        // request code 2.
        shadowOf(getApplication()).grantPermissions(asked.requestedPermissions);
        picker.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(ObscuraGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(2, gallery.requestCode);

        shadow.receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        // A cancelled gallery result shows a snackbar and leaves the picker open; back finishes
        // it.
        assertEquals("Something went wrong", TestMedia.snackbar(picker));
        assertFalse(picker.isFinishing());
        picker.findViewById(R.id.back).performClick();
        assertTrue(picker.isFinishing());

        Uri image = TestImages.png(picker, "a", 8, 8, 0xFF00FF00);
        UriList picked = new UriList();
        picked.setUris(Arrays.asList(image));
        // The OK result still arrives after back has finished the activity. Its UriList under
        // imagaList becomes the canvas intent's parcelable list under uriList, with isFrom SPLASH.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("imagaList", picked));
        Intent canvas = shadow.getNextStartedActivity();
        assertEquals(ObscuraCanvasActivity.class.getName(), canvas.getComponent().getClassName());
        assertEquals(Arrays.asList(image), canvas.getParcelableArrayListExtra("uriList"));
        assertEquals(2, canvas.getIntExtra("row", 0));
        assertEquals(3, canvas.getIntExtra("column", 0));
        assertEquals("SPLASH", canvas.getStringExtra("isFrom"));
    }

    @Test
    public void legacyStartScreensOpenThePickerAndTheInfoPage() {
        // Granting the storage permissions first lets the gallery icon start the gallery with no
        // request.
        shadowOf(getApplication()).grantPermissions(ObscuraSplashActivity.storagePermissions);
        ObscuraSplashActivity splash = start(ObscuraSplashActivity.class, null);
        Intent gallery = tap(splash, splash.findViewById(R.id.gallery_icon));
        assertEquals(ObscuraGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        splash.findViewById(R.id.camera_icon).performClick();
        assertEquals("The Device does not support this feature", TestMedia.snackbar(splash));
        Intent info = tap(splash, splash.findViewById(R.id.info_icon));
        assertEquals(ObscuraInfoActivity.class.getName(), info.getComponent().getClassName());

        ObscuraHomeActivity home = start(ObscuraHomeActivity.class, null);
        // The grid icon on this home screen starts nothing, while the collage and setting icons
        // both open the info page.
        assertNull(tap(home, home.findViewById(R.id.gridIconLayout)));
        for (int icon : new int[]{R.id.collageLayout, R.id.settingIcon}) {
            assertEquals(ObscuraInfoActivity.class.getName(), tap(home, home.findViewById(icon)).getComponent().getClassName());
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void legacyStartScreensOpenNoPickerWhenAPermissionIsDeniedOrDismissed() {
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        ObscuraSplashActivity splash = start(ObscuraSplashActivity.class, null);
        splash.findViewById(R.id.gallery_icon).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        splash.onRequestPermissionsResult(1, asked.requestedPermissions, denied);
        // An empty grant array, which is what a dismissed request delivers, for request code 2
        // must start nothing as well.
        splash.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[0]);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Permission Denied", TestMedia.snackbar(splash));

        ObscuraHomeActivity home = start(ObscuraHomeActivity.class, null);
        // The home screen gets a code 1 denial for the storage permissions without having asked
        // for them, and answers with the same snackbar.
        home.onRequestPermissionsResult(1, ObscuraSplashActivity.storagePermissions, denied);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Permission Denied", TestMedia.snackbar(home));
    }
}
