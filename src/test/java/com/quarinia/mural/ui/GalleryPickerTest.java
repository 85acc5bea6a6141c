/*
 * Drives the picker screen under Robolectric against media rows inserted through the content
 * resolver, and checks what the screen hands back to its caller. Each test opens the screen
 * through StartScreensTest.start and the local open helper. It then taps album and grid cells by
 * adapter position and reads the result code and intent from the activity's shadow. The camera
 * tests tap grid position 0 for the camera tile, and a grid with no images still counts one cell.
 * TestMedia.refuse is a static switch that single tests set and clear, and the last test calls
 * MediaStoreHelper.saveBitmap directly.
 */
package com.quarinia.mural.ui;

import static com.quarinia.mural.TestMedia.snackbar;
import static com.quarinia.mural.TestMedia.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import app.model.UriList;
import app.quarinia.MediaStoreHelper;

import com.quarinia.mural.R;
import com.quarinia.mural.TestImages;
import com.quarinia.mural.TestMedia;
import com.quarinia.obscura.view.activity.startup.ObscuraGalleryActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The in-app gallery picker over an emulated MediaStore, its camera tile, and MediaStoreHelper.saveBitmap. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickerTest {

    @Before
    public void setUp() {
        // Registers Picasso's content provider before each test, because Picasso's default
        // instance takes its application context from that provider and the picker's lists load
        // images through it.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Opens the picker as its callers do and waits for the loaded grid. */
    private static ObscuraGalleryActivity open(String isFrom) throws InterruptedException {
        ObscuraGalleryActivity gallery = StartScreensTest.start(ObscuraGalleryActivity.class,
                new Intent().putExtra("theme", "dark").putExtra("isFrom", isFrom));
        // Waiting for a view holder at position 0, not just a nonzero count, means the grid has
        // been laid out, so later taps by position can find a holder.
        until(() -> list(gallery, R.id.galeryRecycler).findViewHolderForAdapterPosition(0) != null);
        return gallery;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void tap(ObscuraGalleryActivity gallery, int recycler, int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out yet, so
        // callers wait with until before tapping a cell beyond those already bound;
        // TestImages.idle runs before anything is checked.
        list(gallery, recycler).findViewHolderForAdapterPosition(position).itemView.performClick();
        TestImages.idle();
    }

    private static Uri image(String folder, String name) throws Exception {
        // Writes an 8x8 opaque red PNG and adds an images row whose _data is that file's path and
        // whose bucket is folder, which is null for the row with no folder. The helper returns the
        // file uri, not the inserted row's uri, so the result assertions compare against file
        // uris.
        Uri file = TestImages.png(getApplication(), name, 8, 8, 0xFFFF0000);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("bucket_display_name", folder);
        getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    @Test
    public void picksImagesGroupedByFolderAndReturnsThem() throws Exception {
        TestMedia.install();
        Uri a1 = image("Camera", "a1");
        image(null, "root");
        Uri a2 = image("Camera", "a2");
        image("Shots", "b1");
        ObscuraGalleryActivity gallery = open(null);
        assertEquals(3, list(gallery, R.id.albumRecycler).getAdapter().getItemCount());
        // The grid's 3 cells fit the one cell an empty grid keeps, plus two images; the picks made
        // later in album 0 come back as a1 and a2.
        assertEquals(3, list(gallery, R.id.galeryRecycler).getAdapter().getItemCount());
        tap(gallery, R.id.albumRecycler, 2);
        until(() -> list(gallery, R.id.galeryRecycler).getAdapter().getItemCount() == 2);
        tap(gallery, R.id.albumRecycler, 0);
        until(() -> list(gallery, R.id.galeryRecycler).findViewHolderForAdapterPosition(2) != null);
        tap(gallery, R.id.galeryRecycler, 2);
        // Taps position 2 and then position 1, and the assertion below expects a2 then a1 from
        // these two taps, so reordering the taps changes the expected list.
        tap(gallery, R.id.galeryRecycler, 1);
        gallery.findViewById(R.id.tickButton).performClick();

        ShadowActivity shadow = shadowOf(gallery);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        UriList picked = shadow.getResultIntent().getParcelableExtra("imagaList");
        assertEquals(Arrays.asList(a2, a1), picked.getUris());
    }

    @Test
    public void gridModeKeepsOnePickAsDataAndAnUnansweredQueryAsksForAPick() throws Exception {
        TestMedia.install();
        // With the static refuse flag set and no rows inserted yet, the grid still shows one cell.
        TestMedia.refuse = true;
        ObscuraGalleryActivity empty = open(null);
        assertEquals(1, list(empty, R.id.galeryRecycler).getAdapter().getItemCount());
        empty.findViewById(R.id.tickButton).performClick();
        // Tick with nothing picked shows this toast and keeps the screen open; the expected text
        // starts with a space and is compared exactly.
        assertEquals(" Please select atleast one image to continue", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        empty.findViewById(R.id.backButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
        assertTrue(empty.isFinishing());

        TestMedia.refuse = false;
        image("Camera", "a1");
        Uri a2 = image("Camera", "a2");
        ObscuraGalleryActivity gallery = open("GRID");
        until(() -> list(gallery, R.id.galeryRecycler).findViewHolderForAdapterPosition(2) != null);
        tap(gallery, R.id.galeryRecycler, 1);
        // In GRID mode, two taps leave one pick: the later one, a2, comes back as the result
        // intent's data instead of as a UriList extra.
        tap(gallery, R.id.galeryRecycler, 2);
        gallery.findViewById(R.id.tickButton).performClick();
        assertEquals(a2, shadowOf(gallery).getResultIntent().getData());
    }

    @Test
    public void cameraTileRefusesWithoutCameraStorageOrPermission() throws Exception {
        // No camera feature, storage state or permission is set here. Each later step enables one
        // condition and expects the next message, which fixes the order the tile checks them in:
        // camera feature, then mounted storage, then the CAMERA permission.
        ObscuraGalleryActivity gallery = open(null);
        tap(gallery, R.id.galeryRecycler, 0);
        assertEquals("The Device does not support this feature", snackbar(gallery));
        shadowOf(gallery.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(gallery, R.id.galeryRecycler, 0);
        assertEquals("Storage Unavailable", snackbar(gallery));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(gallery, R.id.galeryRecycler, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(gallery).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        gallery.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", snackbar(gallery));
    }

    @Test
    public void cameraTileTakesAPhotoIntoTheSharedFileAndReturnsIt() throws Exception {
        PackageManager pm = getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Gives ACTION_IMAGE_CAPTURE a resolvable activity in the shadow package manager, so the
        // capture intent has a handler.
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestImages.fileProvider();
        ObscuraGalleryActivity gallery = open(null);
        tap(gallery, R.id.galeryRecycler, 0);

        ShadowActivity.IntentForResult capture = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // EXTRA_OUTPUT is where the camera app must write; the test acts as the camera by writing
        // a 3x2 red PNG there before reporting RESULT_OK.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.quarinia.obscura.fileprovider", photo.getAuthority());
        try (OutputStream out = gallery.getContentResolver().openOutputStream(photo)) {
            Bitmap shot = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
            shot.eraseColor(Color.RED);
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(gallery).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals(Arrays.asList(photo), ((UriList) result.getParcelableExtra("imagaList")).getUris());
        assertEquals("done", result.getStringExtra("camera_click"));
        // Reading the uri back checks that the bytes the camera wrote stay in place: 3 px wide and
        // red at (1, 1).
        try (InputStream in = gallery.getContentResolver().openInputStream(photo)) {
            Bitmap read = BitmapFactory.decodeStream(in);
            assertEquals(3, read.getWidth());
            assertEquals(Color.RED, read.getPixel(1, 1));
        }
    }

    @Test
    public void saveBitmapTypesItsRowPngAndGivesNullWhenTheStoreRefuses() throws Exception {
        TestMedia.install();
        Context context = getApplication();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        MediaStoreHelper.saveBitmap(context, context.getContentResolver(), bitmap, "Mural", null);
        assertEquals("image/png", TestMedia.rows.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        TestMedia.refuse = true;
        // With refuse set, the same save must return null rather than throw.
        assertNull(MediaStoreHelper.saveBitmap(context, context.getContentResolver(), bitmap, "Mural", null));
        // Clears the static flag so it does not stay set after this test.
        TestMedia.refuse = false;
    }
}
