/*
 * Home screen whose three icons get their click listeners in onCreate, after ButterKnife binds
 * them. A granted first permission for request code 1 opens ObscuraGalleryActivity with request
 * code 2. A successful gallery result is unpacked from its imagaList UriList into a uriList Bundle
 * and handed to handleGalleryResult.
 */
package com.quarinia.obscura.view.activity.startup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarinia.mural.R;
import app.model.UriList;

import butterknife.ButterKnife;

import com.quarinia.obscura.view.activity.ObscuraBaseActivity;
import com.quarinia.obscura.view.activity.ObscuraInfoActivity;

import java.util.ArrayList;

public class ObscuraHomeActivity extends ObscuraBaseActivity {
    private static final String logTag;
    LinearLayout mCollageIcon;
    LinearLayout mGridIcon;
    ImageView mSettingsIcon;
    static {
        logTag = "ObscuraHomeActivity";
    }

    final void prepareHome() {
    }

    /**
     * Finishing right after starting the info screen means back from that screen does not return
     * here.
     */
    final void openInfoAndFinish() {
        startActivity(new Intent(this, ObscuraInfoActivity.class));
        finish();
    }

    private void handleGalleryResult(Bundle data) {
    }

    /**
     * Request code 2 is the code that onActivityResult checks before it reads imagaList.
     */
    private void openGallery() {
        startActivityForResult(new Intent(this, ObscuraGalleryActivity.class), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(logTag, "onActivityResult");
        Bundle bundle = new Bundle();
        ArrayList<Uri> imageList = new ArrayList();

        // Cancels show the error snackbar.
        if (RESULT_OK != resultCode) {
            showErrorSnackbar("Something went wrong");
            return;
        }
        Log.e(logTag, "result");
        // Only a gallery result with extras fills the list; any other successful result passes an
        // empty list.
        if (requestCode == 2 && data.getExtras() != null) {
            imageList.addAll(((UriList) data.getExtras().getParcelable("imagaList")).getUris());
        }
        bundle.putParcelableArrayList("uriList", imageList);
        handleGalleryResult(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obscura_home);
        // Binding must come before the listener calls, because the icon fields are null until
        // then.
        ButterKnife.bind(this);
        this.mSettingsIcon.setOnClickListener(new HomeCameraClickListener(this));
        this.mCollageIcon.setOnClickListener(new HomeCameraIconClickListener(this));
        this.mGridIcon.setOnClickListener(new HomeGridClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: a denial opens nothing and shows the snackbar.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showErrorSnackbar("Permission Denied");
            return;
        }
        switch (requestCode) {
            // Request code 1 opens the gallery once granted.
            case 1:
                openGallery();
                break;
        }

    }
}
