/*
 * Hosts the image editing flow. It reads the starting items and background from the launching
 * intent, then swaps edit fragments into the image container as the user moves between tools.
 * Fragments report back through EditListener: onApply stores the item list, selected index and
 * background and then opens the requested tool, while onCancel, onItemChosen and onOverlayChosen
 * return to the home canvas. openTool maps tool names to numeric codes, and showToolFragment maps
 * codes to fragments. Double exposure runs as a separate activity whose result replaces the
 * selected item.
 */
package com.quarinia.mural.ui.canvas;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.model.CropState;
import app.model.ImageItem;
import app.model.TextOverlay;
import com.quarinia.mural.R;
import com.quarinia.mural.ui.girdselector.GridSelectionActivity;
import com.quarinia.mural.ui.result.ObscuraGridResultActivity;
import com.quarinia.mural.ui.splash.SplashActivity;
import com.quarinia.obscura.view.activity.ObscuraBaseActivity;
import com.quarinia.obscura.view.activity.canvas.ObscuraDoubleExpoActivity;
import com.quarinia.obscura.view.fragment.canvas.BaseEditFragment;
import com.quarinia.obscura.view.fragment.canvas.ImageAdjustFragment;
import com.quarinia.obscura.view.fragment.canvas.ImageAspectRatioFragment;
import com.quarinia.obscura.view.fragment.canvas.ImageEraserFragment;
import com.quarinia.obscura.view.fragment.canvas.ImageFilterFragment;
import com.quarinia.obscura.view.fragment.canvas.ImageOverlayFragment;
import com.quarinia.obscura.view.fragment.canvas.ImageShapeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObscuraCanvasActivity extends ObscuraBaseActivity implements BaseEditFragment.EditListener {
    private static final String TAG = ObscuraCanvasActivity.class.getSimpleName();
    /**
     * Background shared with the canvas and shape tools and returned to a grid cell on save; each
     * onApply replaces it.
     */
    private CropState background;
    /**
     * Item that the single-image tools edit; it stays null until the first onApply sets it from
     * models and selectedIndex.
     */
    private ImageItem currentModel;
    /**
     * True when the screen was started from a grid cell (isFrom GRID); it decides where
     * onImageSaved goes next.
     */
    private boolean fromGrid;
    /**
     * The grid size comes from the intent extras; it is passed to the canvas fragment and
     * forwarded to the result screen.
     */
    private int gridColumn;
    private int gridRow;
    /**
     * Uri handed to the filter, effects, shape, ratio, eraser and adjust tools.
     */
    private Uri imageUri;
    /**
     * Items on the canvas, in order; the list starts from the intent and is replaced by the list
     * that each onApply passes in.
     */
    private List<ImageItem> models;
    /**
     * Index into models of the item being edited; onItemChosen and openDoubleExposure read it, so
     * it must be valid for the current list.
     */
    private int selectedIndex;

    /**
     * Replaces whatever fragment is in imageContainer. No back-stack entry is added, so Back
     * cannot step to the previous tool; fragments return through openTool("HOME") instead.
     */
    private void showImageFragment(Fragment fragment) {
        Log.e("ImageHomeExtendFragment", "navigateToImageFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.imageContainer, fragment);
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    /**
     * Maps a tool name from the fragments to a code for showToolFragment; for example, "Filter"
     * gives 12, which builds an ImageFilterFragment in filter mode. "Double Exposure" starts its
     * activity directly, and an unknown name returns without replacing the fragment.
     */
    private void openTool(String tool) {
        int toolCode = 0;
        switch (tool) {
            case "HOME":
                toolCode = 17;
                break;
            case "Eraser":
                toolCode = 19;
                break;
            case "Tweak":
                toolCode = 20;
                break;
            case "Shape":
                toolCode = 15;
                break;
            case "Filter":
                toolCode = 12;
                break;
            case "Effects":
                toolCode = 13;
                break;
            case "Overlay":
                toolCode = 14;
                break;
            case "Image Ratio":
                toolCode = 18;
                break;
            case "Double Exposure":
                openDoubleExposure();
                return;
            default:
                return;
        }
        showToolFragment(toolCode);
    }

    /**
     * Builds the fragment for a code. Code 17 and any other unlisted code fall to the default, the
     * canvas fragment, built from the grid size, items and background. Codes 12 and 13 share
     * ImageFilterFragment and differ only in its mode string.
     */
    private void showToolFragment(int tool) {
        BaseEditFragment fragment = null;
        switch (tool) {
            case 12:
                fragment = ImageFilterFragment.newInstance(imageUri, "dark", currentModel, "filter", this);
                break;
            case 13:
                fragment = ImageFilterFragment.newInstance(imageUri, "dark", currentModel, "effect", this);
                break;
            case 14:
                fragment = ImageOverlayFragment.newInstance(this, "dark");
                break;
            case 15:
                fragment = ImageShapeFragment.newInstance(this, "dark", imageUri, currentModel, background);
                break;
            default:
                fragment = CanvasFragment.newInstance(this, "dark", fromGrid, gridRow, gridColumn, models, background);
                break;
            case 18:
                fragment = ImageAspectRatioFragment.newInstance(this, "dark", imageUri, currentModel);
                break;
            case 19:
                fragment = ImageEraserFragment.newInstance(this, "dark", imageUri, currentModel);
                break;
            case 20:
                fragment = ImageAdjustFragment.newInstance(this, "dark", imageUri, currentModel);
                break;
            case 16:
                openDoubleExposure();
                break;
        }
        showImageFragment(fragment);
    }

    /**
     * Reads the grid size first, then the source. SPLASH builds one item per picked Uri and a
     * fresh background; GRID takes the single item and background that the cell sent.
     */
    private void readIntentExtras() {
        gridRow = getIntent().getExtras().getInt("row");
        gridColumn = getIntent().getExtras().getInt("column");
        models = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            String from = getIntent().getExtras().getString("isFrom");
            int fromIndex = -1;
            // The hash picks a candidate and equals confirms it, since different strings can share
            // a hash; no match leaves fromIndex at -1.
            switch (from.hashCode()) {
                case -1842536857:
                    if (from.equals("SPLASH")) {
                        fromIndex = 0;
                        break;
                    }
                    break;
                case 2196294:
                    if (from.equals("GRID")) {
                        fromIndex = 1;
                        break;
                    }
                    break;
            }
            switch (fromIndex) {
                case 0:
                    // Each Uri becomes an ImageItem with a white backgroundColor; for example,
                    // three picked Uris give three items in pick order.
                    List uriList = getIntent().getExtras().getParcelableArrayList("uriList");
                    Log.e(TAG, "uriList size" + uriList.size());
                    fromGrid = false;
                    Iterator it = uriList.iterator();
                    while (it.hasNext()) {
                        Uri uri = (Uri) it.next();
                        ImageItem canvasModel = new ImageItem();
                        canvasModel.uri = uri;
                        canvasModel.backgroundColor = Color.WHITE;
                        models.add(canvasModel);
                    }
                    // Fresh background: color 0, texture 0, gradient colours reset.
                    background = new CropState();
                    background.setColor(0);
                    background.resetGradientColors();
                    background.setTexture(0);
                    return;
                case 1:
                    fromGrid = true;
                    // A grid cell edits one item, so models holds exactly that one item.
                    models.add(getIntent().getExtras().getParcelable("canvasModel"));
                    background = getIntent().getExtras().getParcelable("background");
                    // A cell without a layer sends no background; it gets a fresh one as above.
                    if (background == null) {
                        background = new CropState();
                        background.setColor(0);
                        background.resetGradientColors();
                    }
                    return;
                default:
                    return;
            }
        }
        Log.e(TAG, "null extras");
    }

    /**
     * The selected item travels both as the intent data and as the canvasModel extra; request code
     * 16 routes the result to onActivityResult.
     */
    private void openDoubleExposure() {
        Intent intent = new Intent(this, ObscuraDoubleExpoActivity.class);
        intent.setData(models.get(selectedIndex).uri);
        Bundle bundle = new Bundle();
        bundle.putParcelable("canvasModel", models.get(selectedIndex));
        intent.putExtras(bundle);
        startActivityForResult(intent, 16);
    }


    /**
     * The gallery pick uses request code 2, while onActivityResult here acts only on request 16.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
    }

    @Override
    public void onImageSaved(Uri uri, int folder) {
        // Opened from a grid cell: the cell gets the saved image back, with the background it was
        // edited on, instead of the result screen.
        if (fromGrid) {
            ImageItem canvasModel = new ImageItem();
            canvasModel.uri = uri;
            Intent result = new Intent();
            result.putExtra("canvasModel", canvasModel);
            result.putExtra("background", background);
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        // Otherwise the saved image opens the result screen along with the grid size, and this
        // activity finishes so Back does not return to the canvas.
        Intent intent = new Intent(this, ObscuraGridResultActivity.class);
        intent.setData(uri);
        Bundle bundle = new Bundle();
        bundle.putInt("row", gridRow);
        bundle.putInt("column", gridColumn);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onOverlayChosen(TextOverlay namedOverlay) {
        // An overlay becomes a new item with mimeType "overlay" and is appended after the existing
        // items.
        ImageItem canvasModel = new ImageItem();
        canvasModel.mimeType = "overlay";
        canvasModel.textOverlay = namedOverlay;
        models.add(canvasModel);
        openTool("HOME");
    }

    @Override
    public void onItemChosen(ImageItem model) {
        // Removing and then inserting at the same index swaps the item in place and keeps the
        // order of the others; selectedIndex must be within models.
        models.remove(selectedIndex);
        models.add(selectedIndex, model);
        openTool("HOME");
    }

    @Override
    public void onLeave(String destination) {
        Intent intent;
        // This activity is not finished, so it stays beneath the screen that is started.
        if (destination.equals("HOME")) {
            intent = new Intent(this, SplashActivity.class);
        } else if (destination.equals("LAYOUT")) {
            intent = new Intent(this, GridSelectionActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onApply(List<ImageItem> list, String mode, int selectedIndex, CropState background) {
        Log.d("debug", "onModeChange");
        models = list;
        currentModel = models.get(selectedIndex);
        this.selectedIndex = selectedIndex;
        this.background = background;
        openTool(mode);
    }

    @Override
    public void onCancel() {
        openTool("HOME");
    }

    /**
     * Overriding without calling super keeps Back from closing the editor.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 is the double-exposure editor: its item takes the selected item's place.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            onItemChosen(data.getParcelableExtra("resultCanvasItem"));
        }
    }

    /**
     * Intent extras must be read before the first openTool, because the home canvas is built from
     * models, background and grid size.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obscura_canvas);
        readIntentExtras();
        openTool("HOME");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 leads to the gallery picker once the first permission is granted; a
        // denial does nothing, as in GridSelectionActivity.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImageFromGallery();
        }
    }
}
