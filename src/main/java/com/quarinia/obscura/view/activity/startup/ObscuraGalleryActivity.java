/*
 * Lets the user pick images from device folders or take a photo, and returns them to the caller.
 * onCreate picks the dark or light layout from the theme extra, records whether the caller passed
 * isFrom=GRID, binds the views with ButterKnife and starts LoadGalleryTask. That task groups
 * MediaStore images by bucket off the main thread, then fills the folder strip and the first
 * folder's grid. Results go back with RESULT_OK, either as a UriList under imagaList or, for grid
 * callers, as Intent data holding only the first Uri.
 */
package com.quarinia.obscura.view.activity.startup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;
import app.studio.editor.ui.gallery.adapter.FolderAdapter;
import app.studio.editor.ui.gallery.adapter.ImageAdapter;
import app.model.MediaSelection;
import app.model.UriList;
import app.quarinia.DeviceFeatureChecker;
import app.quarinia.MediaStoreHelper;
import app.quarinia.PermissionHelper;

import butterknife.ButterKnife;

import com.quarinia.obscura.view.activity.ObscuraBaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ObscuraGalleryActivity extends ObscuraBaseActivity implements ImageAdapter.ImageSelectionListener, FolderAdapter.FolderSelectionListener {
    private static final String logTag;
    ImageAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    /**
     * These view fields are injected by ObscuraGalleryActivity_ViewBinding during
     * ButterKnife.bind, so they are null until that call in onCreate.
     */
    RecyclerView mFolderRecycler;
    RecyclerView mGalRecyclerView;
    ImageView mBackButton;
    ImageView mTickButton;
    ProgressBar mProgressBar;
    /**
     * FileProvider Uri of the temporary file the camera writes to. It is set in launchCamera and
     * read back in onActivityResult.
     */
    private Uri cameraImageUri;
    /**
     * Filled by LoadGalleryTask on a background thread and read on the main thread only after
     * onPostExecute. It holds one MediaSelection per bucket name, in the order the buckets first
     * appear.
     */
    private List<MediaSelection> folders;
    private String theme;
    /**
     * True only when the launching Intent has isFrom=GRID; it selects the single-Uri form of the
     * result.
     */
    private boolean fromGrid;
    static {
        logTag = "ObscuraGalleryActivity";
    }
    /**
     * Builds a new adapter on each call, so switching folders replaces the whole four-column grid.
     * uris may be null when no folders were found.
     */
    private void setupGalleryRecycler(List<Uri> uris) {
        this.imageAdapter = new ImageAdapter(uris, this, this.theme, this.fromGrid);
        this.imageAdapter.setListener(this);
        this.mGalRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.mGalRecyclerView.setHasFixedSize(true);
        this.mGalRecyclerView.setAdapter(this.imageAdapter);
    }

    private void hideProgress() {
        this.mProgressBar.setVisibility(View.GONE);
    }

    private void setupFolderRecycler() {
        this.folderAdapter = new FolderAdapter(this, this.theme, this.folders);
        this.folderAdapter.setListener(this);
        // Folders scroll sideways.
        this.mFolderRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.mFolderRecycler.setAdapter(this.folderAdapter);
        // The first folder holds the newest image, because the query sorts by datetaken
        // descending. With no folders, the grid gets null.
        setupGalleryRecycler(this.folders.size() > 0 ? this.folders.get(0).getUris() : null);
    }

    /**
     * Request code 2 is the code that onRequestPermissionsResult turns into launchCamera.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 2);
    }

    /**
     * Uses request code 1. onRequestPermissionsResult has no case for this code, so a grant just
     * returns.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, ObscuraSplashActivity.storagePermissions, 1);
    }

    private void showProgress() {
        this.mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when no app handles IMAGE_CAPTURE. If the temporary file cannot be created, the
     * error is shown and photoFile stays null, so the camera does not start. The output extra
     * tells the camera app where to write the full image, and request code 1 marks the result for
     * onActivityResult.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = MediaStoreHelper.createTempImageFile(this);
            } catch (IOException e) {
                showErrorSnackbar("Something went wrong");
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app; otherwise
                // getUriForFile throws.
                this.cameraImageUri = FileProvider.getUriForFile(this, "com.quarinia.obscura.fileprovider", photoFile);
                takePictureIntent.putExtra("output", this.cameraImageUri);

                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    @Override
    public void onFolderSelected(MediaSelection selection) {
        setupGalleryRecycler(selection.getUris());
    }

    @Override
    public void onImagesSelected(List<Uri> images) {
        // An empty selection keeps the picker open and shows a Toast.
        if (images.size() <= 0) {
            Toast.makeText(this, " Please select atleast one image to continue", Toast.LENGTH_LONG).show();
            return;
        }
        UriList uriList = new UriList();
        uriList.setUris(images);
        Intent intent = new Intent();
        // Grid callers get only the first image, as Intent data, and other callers get the whole
        // list. For example, three picks from a grid caller return just the first.
        if (!this.fromGrid) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("imagaList", uriList);
            intent.putExtras(bundle);
        } else {
            intent.setData(images.get(0));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Checks in order: camera hardware, storage availability, camera permission, storage
     * permission. The first two failures show a snackbar, and a missing permission starts a
     * request instead. The camera opens only when all four checks pass.
     */
    @Override
    public void onCameraClick() {
        String errorMsg;
        if (!DeviceFeatureChecker.hasCamera(this)) {
            errorMsg = "The Device does not support this feature";
        } else if (!PermissionHelper.isStorageAvailable()) {
            errorMsg = "Storage Unavailable";
        } else if (!PermissionHelper.hasCameraPermission(this)) {
            requestCameraPermission();
            return;
        } else if (PermissionHelper.hasStoragePermission(this)) {
            launchCamera();
            return;
        } else {
            requestStoragePermission();
            return;
        }
        showErrorSnackbar(errorMsg);
    }

    /**
     * Handles only the camera result, which is request code 1 with RESULT_OK; the list then holds
     * just cameraImageUri. It returns the result in the same two forms as onImagesSelected, plus a
     * camera_click=done extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> imageList = new ArrayList();
        imageList.add(this.cameraImageUri);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            UriList uriList = new UriList();
            uriList.setUris(imageList);
            Intent intent = new Intent();
            if (!this.fromGrid) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("imagaList", uriList);
                intent.putExtras(bundle);
            } else {
                Log.e("uri", "set result" + imageList.get(0));
                intent.setData(imageList.get(0));
            }
            intent.putExtra("camera_click", "done");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(logTag, "onCreate");
        if ("GRID".equals(getIntent().getStringExtra("isFrom"))) {
            this.fromGrid = true;
        }
        if ("dark".equals(getIntent().getStringExtra("theme"))) {
            setContentView(R.layout.activity_obscura_gallery_dark);
            this.theme = "dark";
        } else {
            setContentView(R.layout.activity_obscura_gallery);
            this.theme = "light";
        }
        // Must follow setContentView, because the binding looks up the views in the layout that
        // was just set.
        ButterKnife.bind(this);
        this.folders = new ArrayList();
        this.mBackButton.setOnClickListener(new FinishClickListener(this));
        this.mTickButton.setOnClickListener(new GalleryIconClickListener(this));
        // The task's onPreExecute shows the progress bar, so the views must already be bound at
        // this point.
        new LoadGalleryTask().execute(new Void[]{null, null, null});
    }

    /**
     * Checks only the first result. Any denial shows Permission Denied, and a grant acts only for
     * request code 2, where it launches the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 2:
                    launchCamera();
                    break;
            }
            return;
        }
        showErrorSnackbar("Permission Denied");
    }

    /**
     * Runs the MediaStore query in doInBackground and touches views only in onPreExecute and
     * onPostExecute, which run on the main thread.
     */
    private class LoadGalleryTask extends AsyncTask<Void, Void, Void> {
        // Groups the device images by their bucket (folder) name.
        private void loadImages() {
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Asks for the file path and bucket name of each external image, newest first by
            // datetaken.
            Cursor cursor = ObscuraGalleryActivity.this.getApplicationContext().getContentResolver().query(collection, new String[]{"_data", "bucket_display_name"}, null, null, "datetaken DESC");
            // A null cursor leaves folders empty, and onPostExecute still runs.
            if (cursor == null) return;
            int column_index_data = cursor.getColumnIndexOrThrow("_data");
            int column_index_folder_name = cursor.getColumnIndexOrThrow("bucket_display_name");
            boolean isFoundFolder = false;
            int folderPosition = 0;
            // For each row, a linear search over folders finds the folder with the same bucket
            // name; TextUtils.equals treats two nulls as equal. For example, rows A in Camera, B
            // in Screenshots and C in Camera give two folders: Camera [A, C] and Screenshots [B].
            while (cursor.moveToNext()) {
                String absolutePathOfImage = cursor.getString(column_index_data);
                int position = 0;
                while (position < ObscuraGalleryActivity.this.folders.size()) {
                    if (TextUtils.equals(ObscuraGalleryActivity.this.folders.get(position).getPath(), cursor.getString(column_index_folder_name))) {
                        folderPosition = position;
                        isFoundFolder = true;
                        break;
                    }
                    position++;
                    isFoundFolder = false;
                }
                if (isFoundFolder) {
                    // The folder's list is copied, extended and set back, rather than appended to
                    // in place.
                    ArrayList<Uri> uris = new ArrayList();
                    uris.addAll(ObscuraGalleryActivity.this.folders.get(folderPosition).getUris());
                    uris.add(Uri.fromFile(new File(absolutePathOfImage)));
                    ObscuraGalleryActivity.this.folders.get(folderPosition).setUris(uris);
                } else {
                    ArrayList<Uri> arrayList = new ArrayList();
                    arrayList.add(Uri.fromFile(new File(absolutePathOfImage)));
                    MediaSelection folder = new MediaSelection();
                    folder.setPath(cursor.getString(column_index_folder_name));
                    folder.setUris(arrayList);
                    ObscuraGalleryActivity.this.folders.add(folder);
                }
            }
            cursor.close();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            loadImages();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            ObscuraGalleryActivity.this.hideProgress();
            ObscuraGalleryActivity.this.setupFolderRecycler();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ObscuraGalleryActivity.this.showProgress();
        }
    }
}
