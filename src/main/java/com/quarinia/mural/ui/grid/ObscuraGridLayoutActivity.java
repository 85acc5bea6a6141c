/*
 * Shows a grid of canvas cells sized from the intent's row and column extras, with two horizontal
 * option menus whose taps all arrive in onSelect. Tapping a cell reports through onCanvasUpdated,
 * which records the selected index, its item and its background. These package-visible fields are
 * the shared state that the small listener classes read and write. Options act on that selection
 * by clearing it, opening color pickers, previews, the canvas editor or the gallery. Results
 * return through onActivityResult by request code. Camera and gallery flows check device support
 * and permissions first, and resume through onRequestPermissionsResult once access is granted.
 */
package com.quarinia.mural.ui.grid;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quarinia.mural.R;
import com.quarinia.mural.ui.canvas.ObscuraCanvasActivity;
import com.quarinia.obscura.view.activity.ObscuraBaseActivity;
import com.quarinia.obscura.view.activity.startup.ObscuraGalleryActivity;
import com.quarinia.obscura.view.activity.startup.ObscuraSplashActivity;
import com.quarinia.obscura.view.fragment.canvas.ExitDialogueFragment;
import com.quarinia.obscura.view.fragment.dialog.ColorPickerFragment;
import com.quarinia.obscura.view.fragment.dialog.GirdPreviewFragment;

import app.filter.adapter.ControlMenuAdapter;
import app.model.CropState;
import app.model.ImageItem;
import app.quarinia.DeviceFeatureChecker;
import app.quarinia.PermissionHelper;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;
import app.ui.imagegrid.CanvasGridAdapter;
import app.ui.menu.MenuResources;

import java.io.IOException;

public class ObscuraGridLayoutActivity extends ObscuraBaseActivity implements CanvasGridAdapter.OnCanvasItemListener, ControlMenuAdapter.ControlMenuListener, DialogInterface.OnCancelListener {
    private static final String TAG="ObscuraGridLayoutActivity";
    private RecyclerView layoutRecycler;
    private RecyclerView gridOptionsRecycler;
    private ImageView backButton;
    /**
     * Grid dimensions read from the launching intent; they are also forwarded to the canvas
     * editor.
     */
    private int row;
    private int column;
    private int screenWidth;
    CanvasGridAdapter gridAdapter;
    private ControlMenuAdapter gridOptionsAdapter;
    /**
     * Index of the cell last reported by the adapter, or -1 when no cell is selected; onSelect
     * refuses every option while it is -1.
     */
    int selectedIndex;
    /**
     * 25 by 25 thumbnail rebuilt by loadPreviewBitmap whenever the selected item or its image
     * changes.
     */
    private Bitmap previewBitmap;
    /**
     * Item and background of the selected cell, shared with the listener classes and replaced by
     * results from the editor and the preview.
     */
    ImageItem canvasModel;
    CropState canvasBackground;
    private LinearLayout optionsContainer;
    /**
     * Options sheet that is hidden while a color picker is open and collapsed again once the
     * picker finishes or is cancelled.
     */
    BottomSheetBehavior bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obscura_grid_layout);
        initViews();
    }

    /**
     * Must run after setContentView, because every view is looked up by id here.
     */
    private void initViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing key reads as 0.
        row = getIntent().getExtras().getInt("row");
        column = getIntent().getExtras().getInt("column");
        backButton = findViewById(R.id.backButton);
        layoutRecycler = findViewById(R.id.layoutRecycler);
        gridOptionsRecycler = findViewById(R.id.gridItemOptions);
        optionsContainer = findViewById(R.id.canvasOptionsContainer);
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.gridOptionsSheet));
        backButton.setOnClickListener(new BackButtonListener(this));
        // The layout manager's span equals the column count, so with row 2 and column 3 the cells
        // wrap into rows of three.
        layoutRecycler.setLayoutManager(new GridLayoutManager(this, column));
        gridAdapter = new CanvasGridAdapter(this, row, column, screenWidth);
        gridAdapter.setListener(this);
        layoutRecycler.setAdapter(gridAdapter);
        gridOptionsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // This activity is both context and listener, so menu taps come back through onSelect.
        gridOptionsAdapter = new ControlMenuAdapter(MenuResources.panelIcons(), MenuResources.panelLabels(), "dark", this, this);
        gridOptionsRecycler.setAdapter(gridOptionsAdapter);
        // Starts with no selection until the adapter calls onCanvasUpdated.
        selectedIndex = -1;
        addPaletteRow();
    }

    /**
     * A new dialog and listener are built on each call; answering No finishes this activity.
     */
    void showExitDialog() {
        ExitDialogueFragment dialogueFragment = new ExitDialogueFragment();
        dialogueFragment.setListener(new ExitListener(this));
        dialogueFragment.show(getSupportFragmentManager(), "Exit");
    }

    /**
     * Called by the adapter for a cell; the item must be non-null, because loadPreviewBitmap reads
     * its fields right away.
     */
    @Override
    public void onCanvasUpdated(int index, ImageItem canvas, CropState background) {
        selectedIndex = index;
        canvasModel = canvas;
        canvasBackground = background;
        loadPreviewBitmap();
        refreshOptions();
    }

    private void refreshOptions() {
        // Hide and show the options list again to refresh it.
        gridOptionsRecycler.setVisibility(View.INVISIBLE);
        gridOptionsRecycler.setVisibility(View.VISIBLE);

    }

    /**
     * Every option except an unknown one needs a selected cell; without one the default message is
     * shown. Most cases return directly, and only Canvas on an item without an image falls through
     * to the toast with its own message. For example, with selectedIndex 4 and a null uri, Canvas
     * shows "Please Add an Image to grid item".
     */
    @Override
    public void onSelect(String option) {
        Log.e(TAG,"option"+option);
        String message = "Please Select an Item";
        if (-1 != selectedIndex) {
            switch (option) {
                case "Canvas":
                    if (canvasModel.uri == null) {
                        message = "Please Add an Image to grid item";
                    } else {
                        // The editor gets the current item and background as parcelables; request
                        // code 3 brings the edited versions back.
                        Bundle cropStateBundle = new Bundle();
                        cropStateBundle.putParcelable("canvasModel", canvasModel);
                        cropStateBundle.putParcelable("background", canvasBackground);
                        openCanvasEditor(cropStateBundle);
                        return;
                    }
                    break;
                case "Fill Color":
                    showColorPicker(new FillColorListener(this));
                    return;
                case "Clear":
                    gridAdapter.clearPosition(selectedIndex);
                    return;
                case "Camera":
                    startCameraFlow();
                    return;
                case "Gallery":
                    startGalleryFlow();
                    return;
                case "Canvas Background":
                    showColorPicker(new CanvasBackgroundListener(this));
                    return;
                case "Center":
                    gridAdapter.applyFilter(selectedIndex);
                    return;
                // Resetting the selection means later options are refused until another cell is
                // tapped.
                case "Clear Grid":
                    selectedIndex = -1;
                    gridAdapter.clearAll();
                    return;
                case "Preview":
                        showPreview(true);
                    return;
                case "Placement Control":
                    showPreview(false);
                    return;
                // Labels that match no case are ignored without a message.
                default:
                    return;
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Launches the gallery with request code 1; the Camera option reaches this, with storage and
     * camera permission granted.
     */
    private void openGalleryForImage() {
        Intent galleryIntent = new Intent(this, ObscuraGalleryActivity.class);
        galleryIntent.putExtra("theme", "dark");
        galleryIntent.putExtra("isFrom","GRID");
        this.startActivityForResult(galleryIntent, 1);
    }

    /**
     * Launches the gallery with request code 2, used by the Gallery option and after a storage
     * permission grant.
     */
    private void openGalleryForNewItem() {
        Intent galleryIntent = new Intent(this, ObscuraGalleryActivity.class);
        galleryIntent.putExtra("isFrom","GRID");
        galleryIntent.putExtra("theme", "dark");
        this.startActivityForResult(galleryIntent, 2);
    }

    /**
     * Preview passes true and Placement Control passes false; edits come back through
     * GridPreviewListener.
     */
    private void showPreview(boolean isEditable) {

        GirdPreviewFragment previewFragment = new GirdPreviewFragment();
        previewFragment.setEditable(isEditable);
        previewFragment.setPreviewData(canvasModel);
        previewFragment.setBackgroundInfo(canvasBackground);
        previewFragment.setListener(new GridPreviewListener(this));
        previewFragment.show(getSupportFragmentManager(), "PREVIEW");

    }

    /**
     * Needs a non-null canvasModel. With an image, it loads it, then crops it to the shape in name
     * or only scales it to 25 by 25. Without an image, a nonzero background color gives a square
     * of that color. With neither, the old bitmap is kept.
     */
    private void loadPreviewBitmap() {
        if (null != canvasModel.uri) {
            try {
                if (canvasModel.name != null) {
                    Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), canvasModel.uri);
                    previewBitmap = ShapeRenderer.cropBitmapToShape(originalBitmap, canvasModel.name, 25, 25, canvasModel.backgroundColor);
                } else {
                    Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), canvasModel.uri);
                    previewBitmap = BitmapLoader.scaleBitmap(originalBitmap, 25, 25);
                }
            } catch (IOException e) {
            }
        } else if(0!=canvasModel.backgroundColor) {
            previewBitmap = ShapeRenderer.createShapeBitmap("SQUARE", 25, 25, canvasModel.backgroundColor);
        }
    }

    /**
     * Request codes 1 and 2 come from the two gallery launches and 3 from the canvas editor; all
     * three write into the cell at selectedIndex.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // An item is created when none is held yet, so the uri can be stored before
                    // the preview is rebuilt.
                    if (canvasModel == null) {
                        canvasModel=new ImageItem();
                    }
                    canvasModel.uri = data.getData();
                    loadPreviewBitmap();
                    gridAdapter.setImageUri(selectedIndex, data.getData());
                    break;
                case 2:
                    if (canvasModel == null) {
                        canvasModel=new ImageItem();
                    }
                    canvasModel.uri = data.getData();
                    loadPreviewBitmap();
                    gridAdapter.setImageUri(selectedIndex, data.getData());
                    break;
                case 3:
                    // The editor's result must carry both parcelables under the same keys used
                    // when it was opened.
                    canvasModel = data.getExtras().getParcelable("canvasModel");
                    canvasBackground = data.getExtras().getParcelable("background");
                    gridAdapter.setCanvasItem(selectedIndex, canvasModel);
                    gridAdapter.setLayer(canvasBackground,selectedIndex);
                    break;
            }
        } else {
            // A cancel gets its own message; any other non-OK code gets the generic message.
            String errorMsg = resultCode == Activity.RESULT_CANCELED ? "User Cancelled Editing Operation" : "Something went wrong";
            showErrorSnackbar(errorMsg);
        }
    }

    /**
     * Checks run in order: camera hardware, storage availability, camera permission, storage
     * permission. Only the first missing permission is requested, and the flow resumes in
     * onRequestPermissionsResult. With no camera the message is "The Device does not support this
     * feature"; with storage unavailable it is "Storage Unavailable".
     */
    private void startCameraFlow() {
        boolean isCameraSupported = DeviceFeatureChecker.hasCamera(this);
        String errorMsg = "The Device does not support this feature";
        if (isCameraSupported) {
            if (PermissionHelper.isStorageAvailable()) {
                if (PermissionHelper.hasCameraPermission(this)) {
                    if (PermissionHelper.hasStoragePermission(this)) {
                        openGalleryForImage();
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    requestCameraPermission();
                }
                return;
            } else {
                errorMsg = "Storage Unavailable";
            }
        }
        showErrorSnackbar(errorMsg);
    }

    /**
     * Adds the grid origin and dimensions to the bundle so the editor knows it was opened from a
     * grid cell.
     */
    private void openCanvasEditor(Bundle cropStateBundle) {
        Intent canvasIntent = new Intent(ObscuraGridLayoutActivity.this, ObscuraCanvasActivity.class);
        cropStateBundle.putString("isFrom","GRID");
        cropStateBundle.putInt("row",row);
        cropStateBundle.putInt("column",column);
        canvasIntent.putExtras(cropStateBundle);
        this.startActivityForResult(canvasIntent, 3);
    }

    /**
     * On systems where no runtime check is required, the gallery opens at once.
     */
    private void startGalleryFlow() {
        if (PermissionHelper.isPermissionCheckRequired()) {
            if (PermissionHelper.hasStoragePermission(this)) {
                openGalleryForNewItem();
            } else {
                requestStoragePermission();
            }
        } else {
            openGalleryForNewItem();
        }
    }

    /**
     * Both color options pass through here, differing only in which listener applies the chosen
     * background afterwards.
     */
    private void showColorPicker(ColorPickerFragment.TextureSelectorListener listener) {
        // The sheet is hidden while the picker is shown, and restored by the listener or by
        // onCancel.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
        // Both the fill and background pickers start from the current cell's background.
        // The picker writes into it, so a cell without one gets a new one.
        if (canvasBackground == null) {
            canvasBackground = new CropState();
        }
        colorPickerFragment.setColorModel(canvasBackground);
        colorPickerFragment.show(getSupportFragmentManager(), "Color");
        colorPickerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        colorPickerFragment.setListener(listener);
        // Done brings the options sheet back through the listener; Back or a touch outside cancels the picker.
        getSupportFragmentManager().executePendingTransactions();
        colorPickerFragment.getDialog().setOnCancelListener(this);
    }

    /**
     * Registered on the picker dialog, so cancelling restores the options sheet just as a
     * completed selection does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Builds the second menu row in code from the background menu resources; its taps also go
     * through onSelect. Each call appends another row, and initViews calls it once.
     */
    private void addPaletteRow() {

        RecyclerView optionsRecycler = new RecyclerView(this);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ControlMenuAdapter canvasOptionsAdapter = new ControlMenuAdapter(MenuResources.backgroundMenuIcons(), MenuResources.backgroundMenuLabels(), "dark", this, this);
        optionsRecycler.setAdapter(canvasOptionsAdapter);

        optionsContainer.addView(optionsRecycler);
    }

    /**
     * Permission request code 2 continues to openGalleryForImage once granted.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
    }

    /**
     * Permission request code 1 continues to openGalleryForNewItem once granted, whether Camera or
     * Gallery asked for it.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, ObscuraSplashActivity.storagePermissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: a denial opens nothing and shows the snackbar.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showErrorSnackbar("Permission Denied");
            return;
        }
        // These permission codes are separate from the activity request codes: permission 1
        // launches gallery request 2, and permission 2 launches gallery request 1.
        switch (requestCode) {
            case 1:
                openGalleryForNewItem();
                break;
            case 2:
                openGalleryForImage();
                break;
        }
    }

}
