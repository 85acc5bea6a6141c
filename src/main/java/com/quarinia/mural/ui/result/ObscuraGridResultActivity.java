/*
 * Takes an image from the launching intent's data URI and cuts it into a rows-by-columns grid of
 * tiles. It shows them in a RecyclerView inside a card sized to the grid, and saves them as PNG
 * files. onCreate reads the "row" and "column" extras, then decodes and slices the image into the
 * shared tiles array. After that it sizes the card and tiles and builds the adapter, so each step
 * reads fields set by the one before. Saving runs in a background AsyncTask that writes the tiles
 * in order and reports each index through ProgressRunnable to updateProgress. updateProgress
 * enables the Instagram button after the last tile; banner and interstitial ads are loaded
 * alongside.
 */
package com.quarinia.mural.ui.result;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quarinia.mural.R;
import com.quarinia.mural.ui.splash.SplashActivity;
import app.common.base.features.callbacks.result.ResultListener;
import app.ui.imagegrid.ResultGridAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Shares rows, columns, tiles and the size fields between the slicing helpers, the layout code and
 * the save task, so onCreate must set rows and columns before any of them run.
 */
public class ObscuraGridResultActivity extends AppCompatActivity implements ResultListener,
        ResultGridAdapter.ResultMarker {
    RecyclerView recyclerView;
    CardView imageCard;
    TextView resetButton;
    TextView saveButton;
    TextView instaButton;

    private ResultGridAdapter gridAdapter;
    /**
     * One bitmap per grid cell in row-major order, so cell (row r, column c) sits at index r *
     * columns + c; allocated in loadAndSplitImage and read by the adapter and by the save task.
     */
    private Bitmap[] tiles;
    /**
     * File URIs of the saved tiles, written by index in the save task; allocated in onCreate with
     * one slot per tile.
     */
    private Uri[] resultUris;
    private int screenHeight;
    private int screenWidth;
    private int rows;
    private int columns;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * Per-tile pixel size handed to ResultGridAdapter; holds a value only after
     * configureImageCardLayout has run.
     */
    private int tileWidth;
    private int tileHeight;
    /**
     * Image URI from the launching intent; decoded to build the tiles, and after a fully
     * successful save its path names the file that is deleted.
     */
    private Uri sourceUri;

    /**
     * Restarts at the splash screen: NEW_TASK together with CLEAR_TASK clears the current task, so
     * this activity is gone and Back cannot return to it.
     */
    final void openSplash() {
        Intent resetIntent = new Intent(this, SplashActivity.class);
        resetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(resetIntent);
    }

    /**
     * Creates a new task on every call because an AsyncTask instance can be executed only once.
     */
    final void saveImages() {
        new SaveImagesTask().execute();
    }

    /**
     * Shows the interstitial only if the load started in onCreate has finished; otherwise the save
     * goes ahead with no ad.
     */
    final void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Cuts the source into left and right halves at full height. Integer division drops an odd
     * last pixel column: width 1001 gives two 500-pixel tiles starting at x 0 and x 500. The loop
     * picks each slice by index, and any index without a case is left unchanged.
     */
    private void splitIntoColumns2(Bitmap source) {
        for (int i = 0; i < tiles.length; i++) {
            switch (i) {
                case 0:
                    tiles[i] = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth() / 2, source.getHeight());
                    break;
                case 1:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 2, 0, source.getWidth() / 2,
                            source.getHeight());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the zero-based index of the tile just saved, so progressValue + 1 is the number
     * done. On a 2x3 grid, index 2 shows "3/6 DONE" with the button disabled, and index 5 enables
     * it as "Post Instagram".
     */
    void updateProgress(Integer progressValue) {
        instaButton.setVisibility(View.VISIBLE);
        String progress = "";
        // Indexes are reported in loop order, so only the last tile's report equals rows *
        // columns.
        if (progressValue + 1 == rows * columns) {
            instaButton.setEnabled(true);
            progress = "Post Instagram";
        } else {
            progress = String.valueOf(progressValue + 1) + "/" + rows * columns
                    + " DONE";
            instaButton.setEnabled(false);
        }
        instaButton.setText(progress);

    }

    /**
     * Three vertical strips, each width/3 wide, starting at x 0, w/3 and 2w/3. Width 1000 gives
     * 333-pixel strips at 0, 333 and 666, so the last pixel column is dropped.
     */
    private void splitIntoColumns3(Bitmap source) {
        for (int i = 0; i < tiles.length; i++) {
            switch (i) {
                case 0:
                    tiles[i] = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth() / 3, source.getHeight());
                    break;
                case 1:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 3, 0, source.getWidth() / 3,
                            source.getHeight());
                    break;
                case 2:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() * 2 / 3, 0,
                            source.getWidth() / 3, source.getHeight());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Top and bottom halves at full width: tile 0 is the top half and tile 1 the bottom half.
     */
    private void splitIntoRows2(Bitmap source) {
        for (int i = 0; i < tiles.length; i++) {
            switch (i) {
                case 0:
                    tiles[i] = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth(), source.getHeight() / 2);
                    break;
                case 1:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() / 2, source.getWidth(),
                            source.getHeight() / 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Quadrants in row-major order: top-left, top-right, bottom-left, bottom-right, each width/2
     * by height/2.
     */
    private void splitIntoGrid2x2(Bitmap source) {
        for (int i = 0; i < tiles.length; i++) {
            switch (i) {
                case 0:
                    tiles[i] = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth() / 2, source.getHeight() / 2);
                    break;
                case 1:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 2, 0, source.getWidth() / 2,
                            source.getHeight() / 2);
                    break;
                case 2:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() / 2, source.getWidth() / 2,
                            source.getHeight() / 2);
                    break;
                case 3:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 2, source.getHeight() / 2,
                            source.getWidth() / 2, source.getHeight() / 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Two rows of three cells, where index i is column i % 3 and row i / 3; tile 4, for example,
     * starts at (w/3, h/2).
     */
    private void splitIntoGrid2x3(Bitmap source) {
        for (int i = 0; i < tiles.length; i++) {
            switch (i) {
                case 0:
                    tiles[i] = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth() / 3, source.getHeight() / 2);
                    break;
                case 1:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 3, 0, source.getWidth() / 3,
                            source.getHeight() / 2);
                    break;
                case 2:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() * 2 / 3, 0,
                            source.getWidth() / 3, source.getHeight() / 2);
                    break;
                case 3:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() / 2, source.getWidth() / 3,
                            source.getHeight() / 2);
                    break;
                case 4:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 3, source.getHeight() / 2,
                            source.getWidth() / 3, source.getHeight() / 2);
                    break;
                case 5:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() * 2 / 3, source.getHeight() / 2,
                            source.getWidth() / 3, source.getHeight() / 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Three horizontal bands of height/3 at full width, starting at y 0, h/3 and 2h/3 from top to
     * bottom.
     */
    private void splitIntoRows3(Bitmap source) {
        for (int i = 0; i < tiles.length; i++) {
            switch (i) {
                case 0:
                    tiles[i] = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth(), source.getHeight() / 3);
                    break;
                case 1:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() / 3, source.getWidth(),
                            source.getHeight() / 3);
                    break;
                case 2:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() * 2 / 3, source.getWidth(),
                            source.getHeight() / 3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Three rows of two cells, where index i is column i % 2 and row i / 2; tile 5 is the right
     * half of the bottom band, starting at (w/2, 2h/3).
     */
    private void splitIntoGrid3x2(Bitmap source) {
        for (int i = 0; i < tiles.length; i++) {
            switch (i) {
                case 0:
                    tiles[i] = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth() / 2, source.getHeight() / 3);
                    break;
                case 1:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 2, 0, source.getWidth() / 2,
                            source.getHeight() / 3);
                    break;
                case 2:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() / 3, source.getWidth() / 2,
                            source.getHeight() / 3);
                    break;
                case 3:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 2, source.getHeight() / 3,
                            source.getWidth() / 2, source.getHeight() / 3);
                    break;
                case 4:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() * 2 / 3, source.getWidth() / 2,
                            source.getHeight() / 3);
                    break;
                case 5:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 2, source.getHeight() * 2 / 3,
                            source.getWidth() / 2, source.getHeight() / 3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Nine cells in row-major order, where index i is column i % 3 and row i / 3. A 900x900 source
     * gives 300x300 tiles, with tile 8 starting at (600, 600).
     */
    private void splitIntoGrid3x3(Bitmap source) {
        for (int i = 0; i < tiles.length; i++) {
            switch (i) {
                case 0:
                    tiles[i] = Bitmap.createBitmap(source, 0, 0,
                            source.getWidth() / 3, source.getHeight() / 3);
                    break;
                case 1:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 3, 0, source.getWidth() / 3,
                            source.getHeight() / 3);
                    break;
                case 2:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() * 2 / 3, 0,
                            source.getWidth() / 3, source.getHeight() / 3);
                    break;
                case 3:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() / 3, source.getWidth() / 3,
                            source.getHeight() / 3);
                    break;
                case 4:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 3, source.getHeight() / 3,
                            source.getWidth() / 3, source.getHeight() / 3);
                    break;
                case 5:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() * 2 / 3, source.getHeight() / 3,
                            source.getWidth() / 3, source.getHeight() / 3);
                    break;
                case 6:
                    tiles[i] = Bitmap.createBitmap(source, 0,
                            source.getHeight() * 2 / 3, source.getWidth() / 3,
                            source.getHeight() / 3);
                    break;
                case 7:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() / 3, source.getHeight() * 2 / 3,
                            source.getWidth() / 3, source.getHeight() / 3);
                    break;
                case 8:
                    tiles[i] = Bitmap.createBitmap(source,
                            source.getWidth() * 2 / 3, source.getHeight() * 2
                            / 3, source.getWidth() / 3,
                            source.getHeight() / 3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decodes sourceUri through the content resolver and hands a mutable copy to the slicer for
     * the current grid. It must run after onCreate has read the extras and before setupRecycler
     * passes tiles to the adapter.
     */
    private void loadAndSplitImage() {
        // Allocated before decoding, so a failed decode still leaves an array of the right length
        // with every entry null.
        tiles = new Bitmap[rows * columns];

        Bitmap source = null;
        Bitmap original;
        try {
            original = MediaStore.Images.Media.getBitmap(getContentResolver(),
                    sourceUri);
        } catch (IOException e) {
            e.printStackTrace();
            original = null;
        }
        // An image that can't be read leaves every tile empty and is reported. Otherwise the source
        // is a mutable copy, and the decoded original is recycled right away to free its memory.
        if (original != null) {
            source = original.copy(original.getConfig(), true);
            original.recycle();
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            return;
        }

        // At most one branch matches. A 1x1 grid uses the copied bitmap itself as its only tile,
        // with no slicing.
        if (rows == 1 && columns == 1) {
            tiles[0] = source;
        }
        if (rows == 1 && columns == 2) {
            splitIntoColumns2(source);
        }
        if (rows == 1 && columns == 3) {
            splitIntoColumns3(source);
        }
        if (rows == 2 && columns == 1) {
            splitIntoRows2(source);
        }
        if (rows == 2 && columns == 2) {
            splitIntoGrid2x2(source);
        }
        if (rows == 2 && columns == 3) {
            splitIntoGrid2x3(source);
        }
        if (rows == 3 && columns == 1) {
            splitIntoRows3(source);
        }
        if (rows == 3 && columns == 2) {
            splitIntoGrid3x2(source);
        }
        if (rows == 3 && columns == 3) {
            splitIntoGrid3x3(source);
        }
    }

    /**
     * Sets the card's layout size and the per-tile size for each supported grid, then anchors the
     * card below the banner. It reads rows, columns and the screen fields set in onCreate, and
     * setupRecycler passes its tile sizes to the adapter. For a 1x3 grid the card is screenWidth
     * wide and screenHeight / 3 tall, and each tile is screenHeight / 3 by screenWidth / 3, which
     * is 360 by 360 when both values are 1080.
     */
    private void configureImageCardLayout() {
        ConstraintLayout.LayoutParams layoutParams = null;
        if (rows == 1 && columns == 1) {
            layoutParams = new ConstraintLayout.LayoutParams(screenHeight, screenWidth);
            tileWidth = screenHeight;
            tileHeight = screenWidth;
        }
        if (rows == 1 && columns == 2) {
            layoutParams = new ConstraintLayout.LayoutParams(screenWidth,
                    screenHeight / 2);
            tileWidth = screenHeight / 2;
            tileHeight = screenWidth / 2;
        }
        if (rows == 1 && columns == 3) {
            layoutParams = new ConstraintLayout.LayoutParams(screenWidth,
                    screenHeight / 3);
            tileWidth = screenHeight / 3;
            tileHeight = screenWidth / 3;
        }
        if (rows == 2 && columns == 1) {
            layoutParams = new ConstraintLayout.LayoutParams(screenWidth / 2,
                    screenHeight);
            tileWidth = screenHeight / 2;
            tileHeight = screenWidth / 2;
        }
        if (rows == 2 && columns == 2) {
            layoutParams = new ConstraintLayout.LayoutParams(screenHeight, screenWidth);
            tileWidth = screenHeight / 2;
            tileHeight = screenWidth / 2;
        }
        // Card height is screenHeight * 2 / 3: two rows of tiles, each one third tall.
        if (rows == 2 && columns == 3) {
            layoutParams = new ConstraintLayout.LayoutParams(screenWidth,
                    screenHeight * 2 / 3);
            tileWidth = screenHeight / 3;
            tileHeight = screenWidth / 3;
        }
        if (rows == 3 && columns == 1) {
            layoutParams = new ConstraintLayout.LayoutParams(screenWidth / 3,
                    screenHeight);
            tileWidth = screenHeight / 3;
            tileHeight = screenWidth / 3;
        }
        // Card width is screenWidth * 2 / 3 for two one-third columns; the height is the full
        // screenHeight for three rows.
        if (rows == 3 && columns == 2) {
            layoutParams = new ConstraintLayout.LayoutParams(
                    screenWidth * 2 / 3, screenHeight);
            tileWidth = screenHeight / 3;
            tileHeight = screenWidth / 3;
        }
        if (rows == 3 && columns == 3) {
            layoutParams = new ConstraintLayout.LayoutParams(screenHeight,
                    screenWidth);
            tileWidth = screenHeight / 3;
            tileHeight = screenWidth / 3;
        }
        // Places the card under the banner and centres it horizontally in the parent.
        layoutParams.topToBottom = R.id.adView;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        imageCard.setLayoutParams(layoutParams);
    }

    /**
     * Gives the grid manager one span per column, so the adapter's tiles wrap into rows in the
     * same row-major order they were sliced. The tiles and the tile sizes must already be set when
     * the adapter is built.
     */
    private void setupRecycler() {
        imageCard = findViewById(R.id.imageCard);
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));

        gridAdapter = new ResultGridAdapter(this, tiles, tileWidth, tileHeight);
        recyclerView.setAdapter(gridAdapter);
    }

    /**
     * Loads a banner into the layout's AdView using a default request with no extra targeting.
     */
    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Starts loading the interstitial so that showInterstitial can display it later; onCreate sets
     * the ad unit id before this runs.
     */
    private void loadInterstitialAd() {
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
                .build());
    }

    /**
     * Opens the Instagram app when the package manager has a launch intent for it. If there is
     * none, or if starting it fails, it opens the website with an ACTION_VIEW intent instead.
     */
    final void openInstagram() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(
                "com.instagram.android");
        if (intent != null) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://www.instagram.com")));
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://www.instagram.com")));
        }
    }

    /**
     * Finds the views, starts the ads and attaches the click handlers, then reads the grid size
     * and image URI. Slicing, ad loading, layout and adapter setup follow, in an order where each
     * step reads fields filled by the step before.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obscura_grid_result);
        recyclerView = findViewById(R.id.selectionRecycler);
        imageCard = findViewById(R.id.imageCard);
        resetButton = findViewById(R.id.reset_button);
        saveButton = findViewById(R.id.save_button);
        instaButton = findViewById(R.id.insta_icon);
        // The listener's callback is empty, so the ad loads below start without waiting for
        // initialization to complete.
        MobileAds.initialize(this,
                new AdLoadListener(this));
        bannerAd = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the display size in pixels, which configureImageCardLayout divides into card and
        // tile sizes.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.widthPixels;

        resetButton.setOnClickListener(new ResetClickListener(this));

        instaButton.setOnClickListener(new InstagramClickListener(this));

        saveButton.setOnClickListener(new SaveClickListener(this));

        // The "row" and "column" extras choose the grid; if there are no extras, both stay at 0.
        if (getIntent().getExtras() != null) {
            rows = getIntent().getExtras().getInt("row");
            columns = getIntent().getExtras().getInt("column");
        }

        sourceUri = getIntent().getData();
        // Sized like tiles so the save task can store one URI per tile at the same index.
        resultUris = new Uri[rows * columns];

        // tiles must exist before setupRecycler, and configureImageCardLayout must set the tile
        // sizes before the adapter is built.
        loadAndSplitImage();
        loadBannerAd();
        loadInterstitialAd();
        configureImageCardLayout();
        setupRecycler();
    }

    /**
     * Deletes the file at the first path argument off the main thread. It only logs whether the
     * delete worked, and does nothing if the file does not exist.
     */
    @SuppressLint("StaticFieldLeak")
    private class DeleteFileTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... path) {
            File fdelete = new File(path[0]);
            if (fdelete.exists()) {
                if (fdelete.delete()) {
                    System.out.println("file Deleted :" + path[0]);
                } else {
                    System.out.println("file not Deleted :" + path[0]);
                }
            }
            return null;
        }
    }

    /**
     * Writes each tile as a PNG into a "Mural" folder at the external storage root and reports
     * each finished index. Afterwards it deletes the source image file, or on a failure returns
     * the message to show and keeps it.
     */
    class SaveImagesTask extends AsyncTask<Void, Integer, String> {
        /**
         * The outer activity, kept in a field so that ProgressRunnable, a separate class, can
         * reach updateProgress through the task.
         */
        final ObscuraGridResultActivity activity = ObscuraGridResultActivity.this;
        /**
         * Absolute paths of the written tiles, passed to MediaScannerConnection after the loop;
         * sized from the grid when the task is created.
         */
        private String savedPaths[] = new String[rows * columns];

        @Override
        protected String doInBackground(Void... params) {

            try {
                File saveDirectory = new File(
                        Environment.getExternalStorageDirectory()
                                .getAbsolutePath()
                                + File.separator + "Mural");

                // Creates the folder only if it is missing. If it can't be made, opening the
                // output stream below throws, and the catch returns the error message.
                if (!saveDirectory.exists())
                    saveDirectory.mkdir();

                // One timestamp for the whole batch, with the tile index appended, keeps file
                // names distinct within a save: time T and tile 3 give "mural_T3.png".
                long milliSeconds = Calendar.getInstance().getTimeInMillis();
                // PNG is lossless, so the quality value 100 passed to compress has no effect on
                // the output.
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                // Writes the tiles in row-major order. A null tile left by a failed decode throws
                // on compress and ends the save through the catch.
                for (int i = 0; i < tiles.length; i++) {
                    FileOutputStream stream = null;

                    File saveFile = new File(
                            Environment.getExternalStorageDirectory()
                                    .getAbsolutePath()
                                    + File.separator
                                    + "Mural"
                                    + File.separator
                                    + "mural_" + milliSeconds + i + "."
                                    + format.name().toLowerCase());

                    savedPaths[i] = saveFile.toString();
                    stream = new FileOutputStream(saveFile);
                    // The finally closes the stream even when compress or flush throws; the
                    // exception still reaches the outer catch.
                    try {
                        tiles[i].compress(format, 100, stream);

                        stream.flush();
                    } finally {
                        stream.close();
                    }

                    // Records the saved file's URI in the activity's array, at the same index as
                    // its tile.
                    resultUris[i] = Uri.fromFile(saveFile);

                    // Ask the media scanner to index the saved file
                    Intent mediaScannerIntent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScannerIntent.setData(resultUris[i]);
                    sendBroadcast(mediaScannerIntent);
                    // Publishes the zero-based index, which onProgressUpdate forwards to
                    // updateProgress on the UI thread.
                    publishProgress(i);
                }
                // Once every tile is written, all saved paths are also passed to the media scanner
                // in a single call.
                MediaScannerConnection.scanFile(getApplicationContext(),
                        savedPaths, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                return "Something went wrong";
            }
            // A null result tells onPostExecute that every tile was saved.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A failed save is reported and keeps the source; only once every tile is written is
            // the file behind the source URI's path removed.
            if (result != null) {
                Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
                return;
            }
            new DeleteFileTask().execute(sourceUri.getPath());
        }

        /**
         * AsyncTask already calls this on the main thread, so runOnUiThread runs the
         * ProgressRunnable at once instead of queuing it.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {

            runOnUiThread(new ProgressRunnable(this, progress));
        }
    }

}
