/*
 * Hosts a double-exposure editing flow as a series of fragments swapped into imageContainer.
 * onCreate registers the native image-load callback, reads the image Uri from the Intent data and
 * an ImageItem from the canvasModel extra, seeds a new ImageRegion from that item and opens tool
 * type 14. Fragments report back through the DoubleExpoListener methods. A model change reopens
 * type 14, and a chosen tool name is mapped to a fragment by selectTool. A final Uri is written
 * into the ImageItem and returned as resultCanvasItem with RESULT_OK, and then the activity
 * finishes.
 */
package com.quarinia.obscura.view.activity.canvas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quarinia.mural.R;
import app.model.ImageItem;
import app.model.ImageRegion;

import com.quarinia.obscura.view.activity.ObscuraBaseActivity;
import com.quarinia.obscura.view.fragment.doubleexpo.DoubleExpoBaseFragment;
import com.quarinia.obscura.view.fragment.doubleexpo.DoubleExpoEraseFragment;
import com.quarinia.obscura.view.fragment.doubleexpo.ImageDoubleExposureHomeFragment;
import com.quarinia.obscura.view.fragment.doubleexpo.PanoDoubleExpoFilterFragment;
import com.quarinia.obscura.view.fragment.doubleexpo.PanoDoubleExpoShapeFragment;

import org.wysaid.nativePort.CGENativeLibrary;

public class ObscuraDoubleExpoActivity extends ObscuraBaseActivity implements DoubleExpoBaseFragment.DoubleExpoListener {
    private static String[] permissions;
    private Uri imageUri;
    private ImageItem canvasModel;
    private ImageRegion canvasItem;
    /**
     * Display width in pixels, set in onCreate. It is package-private so that
     * DoubleExpoNativeListener can scale loaded textures to a square of this size.
     */
    int screenWidth;
    /**
     * Created in the constructor, so it already exists when onCreate hands it to CGENativeLibrary.
     */
    private CGENativeLibrary.LoadImageCallback nativeListener;
    static {
        permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
    public ObscuraDoubleExpoActivity() {
        this.nativeListener = new DoubleExpoNativeListener(this);
    }

    /**
     * Each transaction replaces the container's fragment and is added to the back stack. Because
     * onBackPressed is overridden empty, the back key does not pop these entries.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.imageContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Maps a tool name to a fragment in two steps: name to index, then index to tool type. For
     * example, FILTER gives index 1 and then type 12. An unknown name gives -1 and opens nothing.
     */
    private void selectTool(String tool) {
        int index;
        switch (tool) {
            case "OVERLAY":
                index = 2;
                break;
            case "FRAME":
                index = 0;
                break;
            case "ERASER":
                index = 3;
                break;
            case "FILTER":
                index = 1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                openToolFragment(15);
                break;
            case 1:
                openToolFragment(12);
                break;
            case 2:
                openToolFragment(14);
                break;
            case 3:
                openToolFragment(19);
                break;
            default:
                break;
        }
    }

    // 12 = filter, 14 = home, 15 = shape, 19 = eraser
    private void openToolFragment(int toolType) {
        // Every case passes this activity as the listener and the current canvasItem. The home,
        // shape and eraser fragments also get imageUri and a false flag. A type outside the four
        // cases leaves fragment null.
        Fragment fragment = null;
        switch (toolType) {
            case 12:
                fragment = PanoDoubleExpoFilterFragment.newInstance(this, this.canvasItem);
                break;
            case 14:
                fragment = ImageDoubleExposureHomeFragment.newInstance(this, false, this.imageUri, this.canvasItem);
                break;
            case 15:
                fragment = PanoDoubleExpoShapeFragment.newInstance(this, false, this.imageUri, this.canvasItem);
                break;
            case 19:
                fragment = DoubleExpoEraseFragment.newInstance(this, false, this.imageUri, this.canvasItem);
                break;
        }
        showFragment(fragment);
    }

    /**
     * Writes the new Uri into the ImageItem received in onCreate and returns that item to the
     * caller under resultCanvasItem. onImageUriSelected does the same.
     */
    @Override
    public void onImageUriChanged(Uri uri) {
        this.canvasModel.uri = uri;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("resultCanvasItem", this.canvasModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps the fragment's updated region, then reopens tool type 14 so a new fragment is built
     * with it.
     */
    @Override
    public void onModelChanged(ImageRegion model) {
        this.canvasItem = model;
        openToolFragment(14);
    }

    /**
     * Stores the region before calling selectTool, so the tool fragment that opens receives it.
     */
    @Override
    public void onModelToolChosen(ImageRegion model, String tool) {
        this.canvasItem = model;
        selectTool(tool);
    }

    @Override
    public void onImageUriSelected(Uri uri) {
        this.canvasModel.uri = uri;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("resultCanvasItem", this.canvasModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With this empty override, the back key neither pops fragments nor closes the activity. The
     * activity finishes only through the two Uri callbacks.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obscura_double_expo);
        // Registered before any fragment opens, so textures named in filter configs are loaded
        // through DoubleExpoNativeListener.
        CGENativeLibrary.setLoadImageCallback(this.nativeListener, null);
        this.imageUri = getIntent().getData();
        // The caller must supply a canvasModel extra, because the lines below read it without a
        // null check.
        this.canvasModel = getIntent().getExtras().getParcelable("canvasModel");
        this.canvasItem = new ImageRegion();
        this.canvasItem.source = this.canvasModel.uri;
        this.canvasItem.backgroundColor = this.canvasModel.backgroundColor;
        // The width must be known before the first fragment opens, because the native callback
        // scales textures to it.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        openToolFragment(14);
    }
}
