/*
 * Splash screen whose icons send the user into image picking or the info screen. The package's
 * click listeners call back into the helpers here, which request permissions or start
 * ObscuraGalleryActivity for a result. onRequestPermissionsResult opens a picker once a request is
 * granted, and onActivityResult collects the returned URIs into a Bundle for handleResult.
 */
package com.quarinia.obscura.view.activity.startup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.quarinia.mural.R;
import app.model.UriList;
import com.quarinia.obscura.view.activity.ObscuraBaseActivity;

import java.util.ArrayList;

public class ObscuraSplashActivity extends ObscuraBaseActivity {

    /**
     * GalleryClickListener logs under this tag as well.
     */
    static final String TAG = ObscuraSplashActivity.class.getSimpleName();
    private ImageView cameraIcon;
    private ImageView galleryIcon;
    private ImageView gridIcon;
    private ImageView infoIcon;

    /**
     * Requested together under code 1; grantResults follows this order, so its index 0 is the read
     * permission.
     */
    public static String[] storagePermissions = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void handleResult(Bundle extras) {

    }

    /**
     * Must follow setContentView, because findViewById only finds views in the inflated layout;
     * each listener gets this activity so it can call the helpers below.
     */
    private void setupViews() {
        cameraIcon = findViewById(R.id.camera_icon);
        galleryIcon = findViewById(R.id.gallery_icon);
        gridIcon = findViewById(R.id.grid_icon);
        infoIcon = findViewById(R.id.info_icon);

        cameraIcon.setOnClickListener(new CameraClickListener(this));
        galleryIcon.setOnClickListener(new GalleryClickListener(this));
        gridIcon.setOnClickListener(new GridClickListener(this));
        infoIcon.setOnClickListener(new InfoClickListener(this));
    }

    /**
     * Permission request code 2; a grant opens the single-image picker.
     */
    final void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
    }

    /**
     * Permission request code 1; a grant opens the multi-image picker.
     */
    final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, storagePermissions, 1);
    }

    /**
     * Activity request code 1, after which onActivityResult reads one URI from the returned
     * intent's data; these activity codes are separate from the permission codes above.
     */
    final void openSingleImagePicker() {
        Intent intent = new Intent(this, ObscuraGalleryActivity.class);
        startActivityForResult(intent, 1);
    }


    /**
     * Activity request code 2, after which onActivityResult reads a UriList from the extra keyed
     * imagaList.
     */
    final void openMultiImagePicker() {
        Intent intent = new Intent(this, ObscuraGalleryActivity.class);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.e(TAG, "onActivityResult");


        Bundle bundle = new Bundle();
        ArrayList<Uri> uriArrayList = new ArrayList<>();

        if (Activity.RESULT_OK == resultCode) {
            Log.e(TAG, "result");


            switch (requestCode) {
                case 1:
                    uriArrayList.add(intent.getData());
                    break;
                case 2:
                    if (intent.getExtras() != null)
                        uriArrayList.addAll(((UriList) (intent.getExtras().getParcelable("imagaList"))).getUris());
                    break;

            }

            // Both codes store their URIs under uriList; the list stays empty when code 2 returns
            // no extras or when the code matches neither case.
            bundle.putParcelableArrayList("uriList", uriArrayList);
            handleResult(bundle);
        }else{
            // Any result other than RESULT_OK, a cancelled picker included, shows this snackbar
            // and passes nothing on.
            showErrorSnackbar("Something went wrong");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_obscura_splash);
        setupViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result in grantResults is checked: a denial or a dismissed dialog opens
        // nothing and shows the snackbar.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showErrorSnackbar("Permission Denied");
            return;
        }
        // Opens the picker that matches the request code.
        switch (requestCode) {
            case 1:
                openMultiImagePicker();
                break;
            case 2:
                openSingleImagePicker();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
