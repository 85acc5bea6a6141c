/*
 * Runs the splash screen. onCreate gets a SplashViewModel, registers this activity as its
 * SplashNavigator and binds the view model to the layout, so the layout's click handlers call back
 * into the navigateTo methods. Three of those methods open GridSelectionActivity and differ only
 * in the isFrom extra; the fourth opens ObscuraInfoActivity. onActivityResult turns a successful
 * result into a Bundle of image Uris under uriList and passes it to launchCanvas. A permission
 * grant for request code 1 goes to navigateToGallery.
 */
package com.quarinia.mural.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.ui.splash.binding.SplashBinding;
import app.model.UriList;

import com.google.android.material.snackbar.Snackbar;
import com.quarinia.mural.R;
import com.quarinia.mural.ui.canvas.ObscuraCanvasActivity;
import com.quarinia.mural.ui.girdselector.GridSelectionActivity;
import com.quarinia.obscura.view.activity.ObscuraInfoActivity;

import java.util.ArrayList;

import common.log.DebugLogger;

public class SplashActivity extends AppCompatActivity implements SplashNavigator {
    /**
     * Public so other classes can read the storage permission names; it is filled once by the
     * static initializer below.
     */
    public static String[] permissions;
    static {
        permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
    /**
     * ViewModelProviders scopes this to the activity, so the same instance survives configuration
     * changes. It is assigned in onCreate.
     */
    private SplashViewModel viewModel;

    /**
     * Adds isFrom=SPLASH to the caller's bundle, changing it in place, then copies all of its
     * entries into the Intent for ObscuraCanvasActivity.
     */
    private void launchCanvas(Bundle bundle) {
        Intent intent = new Intent(this, ObscuraCanvasActivity.class);
        bundle.putString("isFrom", "SPLASH");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void showErrorSnackbar(String message) {
        // The bar is anchored to the window content view.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("CLOSE", new SplashSnackbarListener(this));
        snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
        snackbar.show();
    }

    /**
     * Opens the grid selector with isFrom=CANVAS, the same extra that navigateToGallery sends.
     */
    @Override
    public void navigateToCanvas() {
        Intent intent = new Intent(this, GridSelectionActivity.class);
        intent.putExtra("isFrom", "CANVAS");
        startActivity(intent);
    }

    /**
     * Called from the view model's canvas click and from a storage grant. It opens the grid
     * selector with isFrom=CANVAS.
     */
    @Override
    public void navigateToGallery() {
        DebugLogger.log("navigateToGaleryScreen");
        Intent intent = new Intent(this, GridSelectionActivity.class);
        intent.putExtra("isFrom", "CANVAS");
        startActivity(intent);
    }

    /**
     * Opens the grid selector with isFrom=GRID, the one value that gives it a different extra.
     */
    @Override
    public void navigateToGrid() {
        DebugLogger.log("navigateToGridScreen");
        Intent intent = new Intent(this, GridSelectionActivity.class);
        intent.putExtra("isFrom", "GRID");
        startActivity(intent);
    }

    @Override
    public void navigateToSettings() {
        DebugLogger.log("navigateToSettingsScreen");
        startActivity(new Intent(this, ObscuraInfoActivity.class));
    }

    /**
     * Builds the uriList bundle for the canvas. For request code 2 with extras, the UriList
     * parcelable under imagaList supplies the Uris. Any other successful result still opens the
     * canvas, with an empty list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogger.log("onActivityResult");
        Bundle bundle = new Bundle();
        // Stays empty unless the request-code-2 branch below fills it.
        ArrayList uriList = new ArrayList();
        // Any result other than RESULT_OK, including a cancel, shows the error and does not open
        // the canvas.
        if (RESULT_OK != resultCode) {
            showErrorSnackbar("Something went wrong");
            return;
        }
        DebugLogger.log("result");
        if (requestCode == 2 && data.getExtras() != null) {
            uriList.addAll(((UriList) data.getExtras().getParcelable("imagaList")).getUris());
        }
        bundle.putParcelableArrayList("uriList", uriList);
        launchCanvas(bundle);
    }

    /**
     * The view model keeps this activity as its navigator. Setting it before the binding exposes
     * the view model means every click routed through the layout finds a navigator.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        this.viewModel.setNavigator(this);
        SplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The lifecycle owner lets the binding observe LiveData exposed by the view model for as
        // long as this activity is alive.
        binding.setLifecycleOwner(this);
        binding.setViewModel(this.viewModel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 and a granted first permission continue. A denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1) {
            navigateToGallery();
        }
    }
}
