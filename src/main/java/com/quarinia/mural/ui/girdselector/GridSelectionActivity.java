/*
 * Lets the user pick a grid size from nine tiles and then routes onward. The adapter reports taps
 * through onGridSelected, which stores the index and updates the label. Done either opens the grid
 * layout screen with row and column counts, or, for a CANVAS or missing source, opens the gallery
 * after checking storage permission. A successful gallery result carries the picked image URIs,
 * which are bundled with the grid size and sent to the canvas. Both the canvas launch and the grid
 * layout launch finish this activity.
 */
package com.quarinia.mural.ui.girdselector;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.quarinia.mural.R;
import com.quarinia.mural.ui.canvas.ObscuraCanvasActivity;
import com.quarinia.mural.ui.grid.ObscuraGridLayoutActivity;
import com.quarinia.obscura.view.activity.startup.ObscuraGalleryActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.UriList;
import app.quarinia.DensityUtils;
import app.quarinia.PermissionHelper;
import common.log.DebugLogger;

// This activity is responsible for showing different grid options and its related operations
public class GridSelectionActivity extends AppCompatActivity implements GridSelectionAdapter.OnGridSelectedListener {

    /**
     * Holds the isFrom extra, or null when it is absent; DoneClickListener reads it to choose
     * between the gallery and the grid layout.
     */
    String launchSource;
    private int screenWidth;
    private TextView gridLabel;
    private ImageView backButton;
    private ImageView doneButton;
    private RecyclerView selectionRecycler;
    private GridSelectionAdapter gridAdapter;
    /**
     * Tile index 0..8 of the current choice; it is set only through onGridSelected and converted
     * to rows and columns on launch.
     */
    private int selectedGridIndex;

    /**
     * Requested together under request code 1; onRequestPermissionsResult checks only the first
     * result, which is the read permission.
     */
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // This method is used for launching canvas with a grid layout with all images
    private void launchCanvas(Bundle imageUriBundle) {
        // The bundle arrives holding uriList, and row, column and an isFrom of SPLASH are added to
        // it; for example, index 4 adds row 2 and column 2.
        int[] rowAndColumn = getGridDimensions(selectedGridIndex);
        Intent editImageIntent = new Intent(GridSelectionActivity.this, ObscuraCanvasActivity.class);
        imageUriBundle.putInt("row",rowAndColumn[0]);
        imageUriBundle.putInt("column",rowAndColumn[1]);
        Log.d("test","row %d" + rowAndColumn[0]);
        Log.d("test","column %d" + rowAndColumn[1]);
        imageUriBundle.putString("isFrom", "SPLASH");
        editImageIntent.putExtras(imageUriBundle);

        startActivity(editImageIntent);
        // Finishing removes this screen from the back stack, so backing out of the canvas skips
        // the grid choice.
        finish();
    }

    // This method returns grid dimensions
    private int[] getGridDimensions(int index) {
        // Index i maps to i/3+1 rows and i%3+1 columns, in the same order as the adapter's tile
        // labels; for example, 5 gives 2 rows and 3 columns. An index outside 0..8 returns 0 rows
        // and 0 columns.
        int row = 0;
        int column = 0;
        int[] sizes = new int[2];
        switch (index) {
            case 0:
                row = 1;
                column = 1;
                break;
            case 1:
                row = 1;
                column = 2;
                break;
            case 2:
                row = 1;
                column = 3;
                break;
            case 3:
                row = 2;
                column = 1;
                break;
            case 4:
                row = 2;
                column = 2;
                break;
            case 5:
                row = 2;
                column = 3;
                break;
            case 6:
                row = 3;
                column = 1;
                break;
            case 7:
                row = 3;
                column = 2;
                break;
            case 8:
                row = 3;
                column = 3;
                break;
        }
        sizes[0] = row;
        sizes[1] = column;
        return sizes;
    }

    private void requestStoragePermission() {
        // Request code 1 is the code that onRequestPermissionsResult answers by calling
        // openGallery again.
        ActivityCompat.requestPermissions(GridSelectionActivity.this, storagePermissions, 1);
    }

    final void openGallery() {
        // Both checks must pass; otherwise permission is requested, and the gallery opens only
        // after a grant comes back.
        if (PermissionHelper.isStorageAvailable() && PermissionHelper.hasStoragePermission(this)) {
            Intent intent = new Intent(this, ObscuraGalleryActivity.class);
            intent.putExtra("theme", "dark");
            // Request code 2 is the only code whose result extras are read in onActivityResult.
            startActivityForResult(intent, 2);
        } else {
            requestStoragePermission();
        }
    }

    final void openGridLayout() {
        // Unlike launchCanvas, this passes only the grid size, with no image URIs and no isFrom
        // value.
        int[] sizes = getGridDimensions(selectedGridIndex);

        Intent gridLayout = new Intent(GridSelectionActivity.this, ObscuraGridLayoutActivity.class);
        Bundle gridDimensions = new Bundle();
        gridDimensions.putInt("row", sizes[0]);
        gridDimensions.putInt("column", sizes[1]);
        gridLayout.putExtras(gridDimensions);
        startActivity(gridLayout);
        finish();
    }

    @Override
    public void onGridSelected(int position) {
        selectedGridIndex = position;
        int[] dimensions = getGridDimensions(position);

        // The label shows rows then columns; for example, position 7 gives 3X2.
        gridLabel.setText(dimensions[0] + "X" + dimensions[1]);

    }

    protected void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, BaseTransientBottomBar.LENGTH_LONG)
                .setAction("CLOSE", new SnackbarDismissListener(this));
        snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));

        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        DebugLogger.log("onActivityResult");
        Bundle bundleUri = new Bundle();

        List<Uri> uris = new ArrayList<>();
        // Any result other than RESULT_OK, for any request code, shows the error snackbar and
        // leaves this screen open.
        if (RESULT_OK == resultCode) {
            DebugLogger.log("result");

            switch (requestCode) {
                case 2:
                    // With no extras, or with an OK result for another request code, the URI list
                    // stays empty and the canvas still launches with it.
                    if (intent.getExtras() != null) {
                        UriList imageFilePathListModel = intent.getExtras().getParcelable("imagaList");

                        uris.addAll(imageFilePathListModel.getUris());

                    }
                    break;

            }

            // The cast holds because uris was created as an ArrayList.
            bundleUri.putParcelableArrayList("uriList", (ArrayList<? extends Parcelable>) uris);
            launchCanvas(bundleUri);
        } else {
            showSnackbar("Something went wrong");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_selection);
        // Without the extra, launchSource stays null, which DoneClickListener treats like CANVAS.
        if (getIntent().hasExtra("isFrom")) {
            launchSource = getIntent().getStringExtra("isFrom");
        }
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));
        doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(new DoneClickListener(this));

        gridLabel = findViewById(R.id.displayTv);

        selectionRecycler = findViewById(R.id.selectionRecycler);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        selectionRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        selectionRecycler.setHasFixedSize(true);
        gridAdapter = new GridSelectionAdapter(screenWidth);
        gridAdapter.setOnGridSelectedListener(this);
        selectionRecycler.setAdapter(gridAdapter);
        // Tile 4 (2X2) is the default. setSelectedPosition does not notify the listener, so
        // onGridSelected is called directly to set selectedGridIndex and the label.
        gridAdapter.setSelectedPosition(4);
        onGridSelected(4);

        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                screenWidth, screenWidth);
        lp.topToBottom = R.id.toolbar;
        lp.setMargins(DensityUtils.dpToPx(16.0F),
                DensityUtils.dpToPx(16.0F),
                DensityUtils.dpToPx(16.0F),
                DensityUtils.dpToPx(16.0F)
        );
        selectionRecycler.setLayoutParams(lp);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty result from a cancelled request, does nothing and leaves the user
        // on this screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    openGallery();
                    break;
            }
        }
    }
}
