/*
 * Builds a collage canvas where picked images and saved overlay shapes become movable stickers.
 * The stickers sit on a card sized from the screen width and split into a grid of rows and
 * columns. onCreate reads the arguments and starts a background save thread; initViews then sizes
 * the card, draws grid lines, decodes each item into a sticker and sets one start position per
 * cell. canvasItems and stickerList are kept parallel, with selectedIndex pointing into both, and
 * every add, removal, layer move or touch updates all three together. onSelect either edits the
 * canvas in place or syncs sticker transforms into the items before handing them to the edit
 * listener. Export draws the card into a bitmap and posts the save to the background thread.
 */
package com.quarinia.mural.ui.canvas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.menu.MenuResources;
import app.ui.tutorial.TutorialDialogFragment;
import app.model.Overlay;
import app.model.CropState;
import app.model.ImageItem;
import app.model.UriList;
import app.quarinia.PreferenceUtils;
import app.quarinia.ShapeLayout;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;
import app.ui.colorpicker.ColorAdapter;
import app.ui.colorpicker.GradientAdapter;
import app.filter.adapter.ControlMenuAdapter;
import app.filter.adapter.OptionMarker;

import com.google.android.material.navigation.NavigationView;
import com.quarinia.mural.R;
import com.quarinia.obscura.view.activity.startup.ObscuraGalleryActivity;
import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;
import com.quarinia.obscura.view.fragment.canvas.ImageOverlayFragment;
import com.quarinia.obscura.view.fragment.canvas.BaseEditFragment;
import com.quarinia.obscura.view.fragment.canvas.ExitDialogueFragment;
import com.quarinia.obscura.view.fragment.dialog.CropSaveDialogue;
import com.quarinia.obscura.view.fragment.dialog.FragmentCallback;
import com.quarinia.obscura.view.fragment.dialog.ShopDialogueFragment;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fragment is its own callback for the menu adapters, the shop dialog, the rewarded ad and the
 * sticker view, so all of their events come back through the overrides below.
 */
public class CanvasFragment extends BaseEditFragment implements ControlMenuAdapter.ControlMenuListener, CanvasListener, ShopDialogueFragment.ShopActionListener, com.google.android.gms.ads.reward.RewardedVideoAdListener, FragmentCallback, OptionMarker, StickerView.OnStickerOperationListener {
    private static final String TAG = "CanvasFragment";
    private ShapeLayout imageHelper;
    DrawerLayout drawerLayout;
    CropState background;
    private ControlMenuAdapter imageOptionsAdapter;
    private RecyclerView imageOptionsView;
    private LinearLayout optionsContainer;
    private FrameLayout gridContainer;
    /**
     * Grid shape from the arguments. updateCardLayout, addGridLines and placeStickers each handle
     * only the nine combinations where both values are 1, 2 or 3.
     */
    private int mRows, mColumns;
    private boolean mFromGrid;
    /**
     * Both are set from the screen width in initViews, so the canvas starts square, for example
     * 1080 by 1080, and each layout cuts a part of it.
     */
    private int mCanvasWidth, mCanvasHeight;
    private int mDefaultColorValue;
    /**
     * Saves run on this thread's looper through mHandler, so encoding and writing a bitmap stays
     * off the main thread.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private NavigationView navigationView;
    private ControlMenuAdapter homePanelAdapter;
    private StickerView stickerView;
    private Sticker selectedSticker;
    /**
     * Parallel to canvasItems: the sticker at index i shows the item at index i, and every add,
     * remove and swap touches both lists at the same index.
     */
    private List<Sticker> stickerList;
    /**
     * Holds the tag last passed to showWatermarkDialog, which is also the mode that dialog is
     * opened with.
     */
    private String watermarkUrl;
    /**
     * A 25 by 25 pixel copy of the selected item, built by loadBlurredBackground.
     */
    private Bitmap blurredBitmap;
    private com.google.android.gms.ads.reward.RewardedVideoAd mInterstitialAd;
    private ImageView textureBackground, cropButton, tickButton, menuIcon, closeButton, previewButton, watermarkView, shopIcon, helpButton;
    private String theme;
    private CardView imageCard;
    /**
     * Each zoom step multiplies this value, so the steps compound: one Zoom In then one Zoom Out
     * gives 1.0 × 1.1 × 0.9 = 0.99, not 1.0.
     */
    private float canvasScale = 1.0f;
    private List<View> viewList;
    private View currentView;
    private List<ImageItem> canvasItems;
    /**
     * Index into both canvasItems and stickerList. It is set to the last item after loading,
     * adding or removing.
     */
    private int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keys here must match the ones written in newInstance. canvasItems is the list from
        // the bundle, and later code changes it in place.
        mFromGrid = getArguments().getBoolean("isFromGrid");
        canvasItems = getArguments().getParcelableArrayList("imageModel");
        background = getArguments().getParcelable("background");
        mRows = getArguments().getInt("rowCount");
        mColumns = getArguments().getInt("columnCount");
        theme = getArguments().getString("theme");
        imageHelper = new ShapeLayout();
        viewList = new ArrayList<>();
        stickerList = new ArrayList<>();
        // The thread is started before getLooper is called, so the Handler built next is bound to
        // that thread's looper and every posted task runs there.
        mHandlerThread = new HandlerThread("ImagesHandle");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // The ads SDK is initialised and this fragment becomes the rewarded-ad listener before the
        // first ad is requested, so the load result and the reward reach the callbacks below.
        com.google.android.gms.ads.MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(getActivity());
        mInterstitialAd.setRewardedVideoAdListener(this);
        loadAd();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded ad together with the fragment; the save thread is then asked to
        // stop once its queue is empty.
        mInterstitialAd.destroy(getActivity());
        // Ends the save thread once any posted save has run.
        mHandlerThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The rewarded ad is paused and resumed in step with the fragment's own lifecycle.
        mInterstitialAd.pause(getActivity());
        super.onPause();
    }

    @Override
    public void onResume() {
        mInterstitialAd.resume(getActivity());
        super.onResume();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // The dark layout holds every view id that initViews looks up.
        if (theme != null) {
            if (theme.equals("dark"))
                view = inflater.inflate(R.layout.fragment_image_home_extend_dark, container, false);
        }
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // Both menus use this fragment as their listener, so a tap on either menu arrives in
        // onSelect as a label string.
        homePanelAdapter = new ControlMenuAdapter(MenuResources.mainMenuIcons(), MenuResources.mainMenuLabels(), "dark", this, getActivity());
        imageOptionsAdapter = new ControlMenuAdapter(MenuResources.layerMenuIcons(), MenuResources.layerMenuLabels(), "dark", this, getActivity());
        tickButton = view.findViewById(R.id.tickButton);
        watermarkView = view.findViewById(R.id.waterMark);
        optionsContainer = view.findViewById(R.id.canvasOptionsContainer);
        textureBackground = view.findViewById(R.id.textureImageBg);
        navigationView = view.findViewById(R.id.navigation_canvas);
        drawerLayout = view.findViewById(R.id.canvas_dark);
        menuIcon = view.findViewById(R.id.menuIcon);
        // The close button is not in the main layout; it sits in the first header view of the
        // navigation drawer.
        closeButton = navigationView.getHeaderView(0).findViewById(R.id.closeButton);
        gridContainer = view.findViewById(R.id.gridContainer);
        // Only the screen width is read and then used for both sides, which makes the base canvas
        // square, for example 1080 by 1080 on a 1080-pixel-wide screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mCanvasWidth = mCanvasHeight = displayMetrics.widthPixels;
        imageCard = view.findViewById(R.id.imageCard);
        stickerView = view.findViewById(R.id.stickerContainer);
        stickerView.setOnStickerOperationListener(this);
        // These three steps rely on mCanvasWidth and mCanvasHeight set just above, so they must
        // come after that assignment.
        setupDrawer();
        updateCardLayout();
        addGridLines();
        imageOptionsView = view.findViewById(R.id.imageOptions);
        imageOptionsView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        imageOptionsView.setAdapter(imageOptionsAdapter);
        shopIcon = view.findViewById(R.id.shop_icon);
        // Each click listener gets this fragment and calls back into it when tapped.
        shopIcon.setOnClickListener(new WatermarkClickListener(this));
        cropButton = view.findViewById(R.id.cropButton);
        cropButton.setOnClickListener(new RewardedClickListener(this));
        menuIcon.setOnClickListener(new DrawerOpenClickListener(this));
        closeButton.setOnClickListener(new DrawerCloseClickListener(this));
        previewButton = view.findViewById(R.id.previewButton);
        helpButton = view.findViewById(R.id.help_button);
        helpButton.setOnClickListener(new PanelClickListener(this));
        // The home panel also shows the layer options row when items were passed in.
        showHomePanel();
        // This value goes into the backgroundColor field of items added later from the gallery. It
        // is copied from the first item when that item has a non-zero one. Otherwise it is
        // Color.WHITE, which is -1 as an int. A backgroundColor of 0 counts as unset.
        mDefaultColorValue = (canvasItems.size() > 0 && canvasItems.get(0).backgroundColor != 0) ? canvasItems.get(0).backgroundColor : Color.WHITE;
        // Items become stickers in list order, so sticker index i matches canvasItems index i. The
        // loop runs over a copy, because an item that cannot be read is removed below.
        for (ImageItem canvasModel : new ArrayList<>(canvasItems)) {
            try {
                Bitmap cropedBitmap = null;
                Log.d(TAG, "canvasModel.mImageUri" + canvasModel.uri);
                if ("overlay".equals(canvasModel.mimeType)) {
                    // Overlay items have no image: the sticker is their shape as the overlay screen saved it.
                    cropedBitmap = ImageOverlayFragment.drawOverlay(canvasModel.textOverlay);
                } else
                if(canvasModel.name!=null) {

                    cropedBitmap= ShapeRenderer.cropUriToShape(canvasModel.uri, canvasModel.name, mCanvasWidth, mCanvasHeight, 0);
                    if(cropedBitmap==null) {
                        cropedBitmap = ShapeRenderer.cropBitmapToShape(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), canvasModel.uri), canvasModel.name, mCanvasWidth, mCanvasHeight, 0);
                    }
                }
                else {
                    // A plain image is decoded down-sampled to the canvas size. If that returns
                    // null, the full bitmap is read and scaled with the canvas width used for both
                    // sides.
                    cropedBitmap = BitmapLoader.decodeSampledBitmap(canvasModel.uri, mCanvasWidth, mCanvasHeight);
                    if(cropedBitmap==null)
                    cropedBitmap = BitmapLoader.scaleBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), canvasModel.uri), mCanvasWidth, mCanvasWidth);
                }


                DrawableSticker drawableSticker = null;
                // A saved transform is replayed in the order scale, then rotate, then translate.
                // Scaling and rotating the identity matrix about the origin leave its translation
                // at zero, so the final postTranslate values land unchanged in MTRANS_X and
                // MTRANS_Y. syncStickerPositions reads those same entries back. For example, scale
                // 2, rotation 90 and translate (100, 50) give MTRANS_X 100 and MTRANS_Y 50.
                if (canvasModel.overlay != null) {
                    // The DrawableSticker constructor takes the height before the width, and both
                    // branches pass them in that order.
                    drawableSticker = new DrawableSticker(cropedBitmap, cropedBitmap.getHeight(), cropedBitmap.getWidth());
                    Matrix matrix = new Matrix();
                    matrix.postScale(canvasModel.overlay.scale, canvasModel.overlay.scale);
                    matrix.postRotate(canvasModel.overlay.rotation);
                    matrix.postTranslate(canvasModel.overlay.translateX, canvasModel.overlay.translateY);
                    timber.log.Timber.d("Stcker added");
                    stickerView.addSticker(drawableSticker, matrix);
                } else {
                    drawableSticker = new DrawableSticker(cropedBitmap, cropedBitmap.getHeight(), cropedBitmap.getWidth());
                    timber.log.Timber.d("Stcker added else option",cropedBitmap.getHeight());
                    Log.d(TAG, "Stcker added else option"+cropedBitmap.getHeight());
                    stickerView.addSticker(drawableSticker);

                }
                // A sticker is appended only after its bitmap was built, so the sticker order
                // follows the items that survive the loop.
                stickerList.add(drawableSticker);
            } catch (IOException e) {
                e.printStackTrace();
                timber.log.Timber.d("Stcker added ioe");
                // An unreadable item gets no sticker, so it leaves canvasItems as well.
                canvasItems.remove(canvasModel);
            }

        }
        stickerView.setmTileWidth(mCanvasWidth);
        stickerView.setmTileHeight(mCanvasHeight);
        stickerView.setSliceCount(1);
        // Selection starts at the last item, the same rule used after adds and removals. For
        // example, with three items selectedIndex becomes 2, and it indexes both lists because
        // they have equal length here.
        if (canvasItems.size()>0){
            selectedIndex = canvasItems.size() - 1;
            selectedSticker = stickerList.get(selectedIndex);
            stickerView.bringToFront();
        }
        // Once the isRewarded flag is stored, the shop icon and watermark stay hidden. Otherwise
        // both are shown, and the watermark is raised above the sticker view that was brought
        // forward just before.
        if (PreferenceUtils.getFlag(getActivity(), "isRewarded")) {
            shopIcon.setVisibility(View.INVISIBLE);
            watermarkView.setVisibility(View.INVISIBLE);
        } else {
            shopIcon.setVisibility(View.VISIBLE);
            watermarkView.setVisibility(View.VISIBLE);
            watermarkView.bringToFront();
        }
        // Start positions are set after all stickers exist. The saved background is applied only
        // when one was passed in. showGrid comes last; besides making the grid visible, it sets
        // home menu item 1 to "Grid Off".
        placeStickers();
        loadBlurredBackground();
        if (background != null) {
            applyBackground(background);
        }

        showGrid();
    }

    /**
     * Sizes the card for the grid from the square canvas. At a 1080-pixel width, 1x2 gives 1080 by
     * 540, 1x3 gives 1080 by 360, 2x1 gives 540 by 1080, 2x3 gives 1080 by 720, 3x1 gives 360 by
     * 1080 and 3x2 gives 720 by 1080. 1x1, 2x2 and 3x3 keep the full square. Every case places the
     * card below the toolbar, and the non-square ones also centre it on one axis.
     */
    private void updateCardLayout() {
        RelativeLayout.LayoutParams layoutParams = null;
        if (mRows == 1 && mColumns == 1) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasHeight, mCanvasWidth);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        }
        if (mRows == 1 && mColumns == 2) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasWidth, mCanvasHeight / 2);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        if (mRows == 1 && mColumns == 3) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasWidth, mCanvasHeight / 3);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        if (mRows == 2 && mColumns == 1) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasWidth / 2, mCanvasHeight);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        }
        if (mRows == 2 && mColumns == 2) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasHeight, mCanvasWidth);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);

        }
        if (mRows == 2 && mColumns == 3) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasWidth, mCanvasHeight * 2 / 3);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        }
        if (mRows == 3 && mColumns == 1) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasWidth / 3, mCanvasHeight);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        }
        if (mRows == 3 && mColumns == 2) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasWidth * 2 / 3, mCanvasHeight);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        }
        if (mRows == 3 && mColumns == 3) {
            layoutParams = new RelativeLayout.LayoutParams(mCanvasHeight, mCanvasWidth);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);

        }
        imageCard.setLayoutParams(layoutParams);
    }

    /**
     * Each grid line is a one-pixel black View: horizontal lines are placed by a top margin,
     * vertical ones by a left margin. In the 1x1 case both loops start at 1 and stop below 1, so
     * no lines are added.
     */
    private void addGridLines() {
        if (mRows == 1 && mColumns == 1) {
            for (int i = 1; i < mRows; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(mCanvasHeight, 1);
                linearParams.setMargins(0, mCanvasWidth / 3 * i, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }
            for (int i = 1; i < mColumns; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(1, mCanvasHeight);
                linearParams.setMargins(mCanvasWidth / 3 * i, 0, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }
        }
        // 1x2 has one vertical line at half the width, for example x 540, as tall as the 540-pixel
        // card.
        if (mRows == 1 && mColumns == 2) {

            LinearLayout.LayoutParams linearParams;
            View view = new View(getActivity());
            linearParams = new LinearLayout.LayoutParams(1, mCanvasWidth / 2);
            linearParams.setMargins(mCanvasWidth / 2, 0, 0, 0);
            view.setBackgroundColor(Color.BLACK);
            view.setLayoutParams(linearParams);
            gridContainer.addView(view);

        }
        // 1x3 gets vertical lines at one and two thirds of the width, for example x 360 and 720,
        // each 360 pixels tall to match the card.
        if (mRows == 1 && mColumns == 3) {
            for (int i = 1; i < mColumns; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(1, mCanvasHeight / 3);
                linearParams.setMargins(mCanvasWidth / 3 * i, 0, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }
        }

        // 2x1 gets one horizontal line at half the height, for example y 540.
        if (mRows == 2 && mColumns == 1) {
            for (int i = 1; i < mRows; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(mCanvasHeight, 1);
                linearParams.setMargins(0, mCanvasWidth / 2 * i, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }

        }
        // 2x2 gets one horizontal and one vertical line through the centre, at 540 on a 1080
        // canvas.
        if (mRows == 2 && mColumns == 2) {
            for (int i = 1; i < mRows; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(mCanvasHeight, 1);
                linearParams.setMargins(0, mCanvasWidth / 2 * i, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }
            for (int i = 1; i < mColumns; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(1, mCanvasHeight);
                linearParams.setMargins(mCanvasWidth / 2 * i, 0, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }

        }
        // 2x3 matches the 1080 by 720 card: one horizontal line at y 360 halves the height, and
        // vertical lines at x 360 and 720 split the width into thirds.
        if (mRows == 2 && mColumns == 3) {
            for (int i = 1; i < mRows; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(mCanvasHeight, 1);
                linearParams.setMargins(0, mCanvasWidth / 3 * i, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }
            for (int i = 1; i < mColumns; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(1, mCanvasHeight);
                linearParams.setMargins(mCanvasWidth / 3 * i, 0, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }

        }
        // 3x1 gets horizontal lines at y 360 and 720, splitting the 1080-pixel height into thirds.
        if (mRows == 3 && mColumns == 1) {
            for (int i = 1; i < mRows; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(mCanvasHeight, 1);
                linearParams.setMargins(0, mCanvasWidth / 3 * i, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }

        }
        // 3x2 matches the 720 by 1080 card: horizontal lines at y 360 and 720, and one vertical
        // line at x 360 halving the 720-pixel width.
        if (mRows == 3 && mColumns == 2) {
            for (int i = 1; i < mRows; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(mCanvasHeight, 1);
                linearParams.setMargins(0, mCanvasWidth / 3 * i, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }
            LinearLayout.LayoutParams linearParams;
            View view = new View(getActivity());
            linearParams = new LinearLayout.LayoutParams(1, mCanvasHeight);
            linearParams.setMargins(mCanvasWidth / 3, 0, 0, 0);
            view.setBackgroundColor(Color.BLACK);
            view.setLayoutParams(linearParams);
            gridContainer.addView(view);

        }
        // 3x3 gets two lines in each direction, at 360 and 720 on a 1080 canvas.
        if (mRows == 3 && mColumns == 3) {
            for (int i = 1; i < mRows; i++) {
                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(mCanvasHeight, 1);
                linearParams.setMargins(0, mCanvasWidth / 3 * i, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }
            for (int j = 1; j < mColumns; j++) {

                LinearLayout.LayoutParams linearParams;
                View view = new View(getActivity());
                linearParams = new LinearLayout.LayoutParams(1, mCanvasHeight);
                linearParams.setMargins(mCanvasWidth / 3 * j, 0, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                view.setLayoutParams(linearParams);
                gridContainer.addView(view);
            }

        }

    }

    /**
     * The toggle listens to the drawer's open and close events, and syncState matches its
     * indicator to the drawer's current state. Taps on drawer menu items go to
     * NavigationMenuListener.
     */
    private void setupDrawer() {
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(getActivity(),
                drawerLayout, R.string.open,
                R.string.close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(new NavigationMenuListener(this));
    }

    /**
     * Requests a rewarded ad with a default request. Success or failure is reported through the
     * RewardedVideoAdListener methods below.
     */
    private void loadAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        mInterstitialAd.loadAd("ca-app-pub-0000000000000000/0000000000", adRequest);
    }

    /**
     * Copies each sticker's current transform back into the item at the same index, creating a
     * Overlay where an item has none. The loop runs over stickerList, so canvasItems must
     * be at least as long. Translation comes from the MTRANS_X and MTRANS_Y entries of the
     * sticker's 3x3 matrix. These are the same fields the setup loop replays with postTranslate.
     */
    private void syncStickerPositions() {
        for (int i = 0; i < stickerList.size(); i++) {
            Sticker sticker = stickerList.get(i);
            ImageItem imageModel = canvasItems.get(i);
            if (imageModel.overlay == null) {
                imageModel.overlay = new Overlay();
            }
            imageModel.overlay.rotation = sticker.getCurrentAngle();
            imageModel.overlay.scale = sticker.getCurrentScale();
            // size stores the sticker's current height, next to the angle and scale read just
            // above.
            imageModel.overlay.size = sticker.getCurrentHeight();
            Matrix stickerMatrix = sticker.getMatrix();
            float[] values = new float[9];
            stickerMatrix.getValues(values);
            imageModel.overlay.translateX = values[Matrix.MTRANS_X];
            imageModel.overlay.translateY = values[Matrix.MTRANS_Y];
        }
    }

    /**
     * The steps before drawing remove on-screen aids from the output: the current CanvasImageView
     * is unblocked, the compat padding is dropped, the sticker selection frame is cleared and the
     * grid lines are hidden. The bitmap uses the card's laid-out width and height, for example
     * 1080 by 720 for a 2x3 grid; setScaleX and setScaleY in the zoom methods do not change those
     * values. Drawing happens on the calling thread, and only the save is posted to the background
     * handler.
     */
    final void exportImage() {
        if (currentView instanceof CanvasImageView) {
            ((CanvasImageView) currentView).setIsBlocked(false);
        }
        imageCard.setUseCompatPadding(false);
        stickerView.clearSelection();
        hideGrid();
        Bitmap bitmap = Bitmap.createBitmap(imageCard.getWidth(), imageCard.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        imageCard.draw(canvas);
        saveBitmap(bitmap);
    }

    /**
     * Replaces the options area with the background panel and hides the layer row. Both tab
     * listeners receive both tab labels and both dividers so either one can swap the highlight.
     * The panel opens on the texture tab: its label and divider are opaque white, while the other
     * tab's label is a translucent white and its divider black.
     */
    private void showBackgroundPanel() {
        Log.e(TAG, "showBackgroundPanel");
        hideImageList();
        optionsContainer.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.panel_control_home_black, null);
        LinearLayout textureLayout = view.findViewById(R.id.textureColorLayout);
        TextView textColor = view.findViewById(R.id.textColorTV);
        View textColorDivider = view.findViewById(R.id.textColorDivider);
        LinearLayout gradientLayout = view.findViewById(R.id.gradiantLayout);
        TextView gradiantTV = view.findViewById(R.id.gradiantTV);
        View gradientDivider = view.findViewById(R.id.gradiantDivider);
        LinearLayout optionPanelView = view.findViewById(R.id.optionPanel);
        textureLayout.setOnClickListener(new FirstTabClickListener(this, optionPanelView, textColor, textColorDivider, gradiantTV, gradientDivider));
        gradientLayout.setOnClickListener(new SecondTabClickListener(this, optionPanelView, textColor, textColorDivider, gradiantTV, gradientDivider));
        showTextureSelector(optionPanelView);
        textColor.setTextColor(Color.parseColor("#FFFFFF"));
        textColorDivider.setBackgroundColor(Color.parseColor("#FFFFFF"));
        gradiantTV.setTextColor(Color.parseColor("#66ffffff"));
        gradientDivider.setBackgroundColor(Color.parseColor("#000000"));
        optionsContainer.addView(view);

    }

    /**
     * Opens the crop-and-save dialog; its result comes back through CropSaveListener, which holds
     * this fragment.
     */
    final void showCropDialog() {
        CropSaveDialogue cropSaveDialogue = new CropSaveDialogue();
        cropSaveDialogue.setListener(new CropSaveListener(this));
        cropSaveDialogue.show(getFragmentManager(), "CROP");
    }

    /**
     * Home menu item 1 is relabelled with every visibility change. onSelect switches on that
     * label, so after hiding, the item offers "Grid On", and after showing, it offers "Grid Off".
     */
    private void hideGrid() {
        gridContainer.setVisibility(View.INVISIBLE);
        homePanelAdapter.setItem(R.drawable.ic_grid_on_24px, "Grid On", 1);
        homePanelAdapter.notifyItemChanged(1);
    }

    private void showGrid() {
        gridContainer.setVisibility(View.VISIBLE);
        homePanelAdapter.setItem(R.drawable.ic_grid_off_24px, "Grid Off", 1);
        homePanelAdapter.notifyItemChanged(1);
    }

    /**
     * Rebuilds the options area with the home menu. The layer options row is shown only when there
     * is at least one item to act on.
     */
    final void showHomePanel() {
        optionsContainer.removeAllViews();
        View view = getActivity().getLayoutInflater().inflate(R.layout.home_item_panel, null);
        RecyclerView homePanelView = view.findViewById(R.id.homePanelRecycler);
        homePanelView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homePanelView.setAdapter(homePanelAdapter);
        optionsContainer.addView(view);
        if (canvasItems != null && canvasItems.size() > 0)
            showImageList();
    }

    private void onReorderSelected() {
    }

    private void showImageList() {
        imageOptionsView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the background to an empty state. Texture 0 means applyBackground draws no texture
     * resource, and cleared gradient colours mean no gradient. The colour is white, matching the
     * one set below. Both lists are cleared together to stay parallel, and selectedIndex returns
     * to 0.
     */
    final void clearCanvas() {
        stickerView.removeAllStickers();
        background.setTexture(0);
        background.resetGradientColors();
        background.setColor(Color.WHITE);
        viewList.clear();
        canvasItems.clear();
        stickerList.clear();
        selectedIndex=0;
        textureBackground.setBackgroundColor(Color.WHITE);
        textureBackground.setImageDrawable(null);
        hideImageList();
    }

    private void hideImageList() {
        imageOptionsView.setVisibility(View.INVISIBLE);
    }

    /**
     * The ad is shown only when it has finished loading; otherwise the tap does nothing.
     */
    private void showAdIfReady() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    /**
     * The isTutorialShown flag is stored as soon as the dialog is shown, not when it is closed.
     */
    final void showTutorial() {
        TutorialDialogFragment tutorialDialogFragment = new TutorialDialogFragment();
        tutorialDialogFragment.show(getFragmentManager(), "Tutoria");
        PreferenceUtils.putFlag(getActivity(), "isTutorialShown", true);
    }

    // One start position per grid cell, at the centre of that cell.
    private void placeStickers() {
        List<PointF> pos = new ArrayList<>();
        if (mRows == 1 && mColumns == 1) {
            PointF pointF = new PointF();
            pointF.x = mCanvasWidth / 2;
            pointF.y = mCanvasHeight / 2;
            pos.add(pointF);
        }
        if (mRows == 1 && mColumns == 2) {
            for (int i = 0; i < mColumns; i++) {
                PointF pointF = new PointF();
                // The grid maths runs in int before the result is stored as float. At a 1080-pixel
                // width, 1x2 gives x 270 and 810 with y 270, the centre of each 540 by 540 cell.
                pointF.x = (2 * i + 1) * mCanvasWidth / 4;
                pointF.y = mCanvasHeight / 4;
                pos.add(pointF);
            }
        }
        if (mRows == 1 && mColumns == 3) {
            for (int i = 0; i < mColumns; i++) {
                PointF pointF = new PointF();
                // 1x3 at a 1080-pixel width gives x 180, 540 and 900 with y 180, the centres of
                // three 360-pixel cells on the 360-pixel-high card.
                pointF.x = (2 * i + 1) * mCanvasWidth / 6;
                pointF.y = mCanvasHeight / 6;
                pos.add(pointF);
            }
        }
        if (mRows == 2 && mColumns == 1) {
            for (int i = 0; i < mRows; i++) {
                PointF pointF = new PointF();
                pointF.x = mCanvasWidth / 4;
                pointF.y = (2 * i + 1) * mCanvasHeight / 4;
                pos.add(pointF);
            }
        }
        // The outer loop is the row and the inner loop the column, so positions run row by row:
        // top-left, top-right, bottom-left, bottom-right. At a 1080-pixel width the values are 270
        // and 810 on each axis.
        if (mRows == 2 && mColumns == 2) {
            for (int i = 0; i < mRows; i++) {
                for (int j = 0; j < mColumns; j++) {
                    PointF pointF = new PointF();
                    pointF.x = (2 * j + 1) * mCanvasWidth / 4;
                    pointF.y = (2 * i + 1) * mCanvasHeight / 4;
                    pos.add(pointF);
                }
            }

        }
        // 2x3 at a 1080-pixel width gives x 180, 540 and 900 and y 180 and 540, the centres of the
        // 360-pixel rows of the 720-pixel-high card.
        if (mRows == 2 && mColumns == 3) {
            for (int i = 0; i < mRows; i++) {
                for (int j = 0; j < mColumns; j++) {
                    PointF pointF = new PointF();
                    pointF.x = (2 * j + 1) * mCanvasWidth / 6;
                    pointF.y = (2 * i + 1) * mCanvasHeight / 6;
                    pos.add(pointF);
                }
            }

        }
        if (mRows == 3 && mColumns == 1) {
            for (int i = 0; i < mRows; i++) {
                PointF pointF = new PointF();
                pointF.x = mCanvasWidth / 6;
                pointF.y = (2 * i + 1) * mCanvasHeight / 6;
                pos.add(pointF);
            }
        }
        // 3x2 at a 1080-pixel width gives x 180 and 540 across the 720-pixel-wide card and y 180,
        // 540 and 900.
        if (mRows == 3 && mColumns == 2) {
            for (int i = 0; i < mRows; i++) {
                for (int j = 0; j < mColumns; j++) {
                    PointF pointF = new PointF();
                    pointF.x = (2 * j + 1) * mCanvasWidth / 6;
                    pointF.y = (2 * i + 1) * mCanvasHeight / 6;
                    pos.add(pointF);
                }
            }

        }
        if (mRows == 3 && mColumns == 3) {
            for (int i = 0; i < mRows; i++) {
                for (int j = 0; j < mColumns; j++) {
                    PointF pointF = new PointF();
                    pointF.x = (2 * j + 1) * mCanvasWidth / 6;
                    pointF.y = (2 * i + 1) * mCanvasHeight / 6;
                    pos.add(pointF);
                }
            }

        }
        // The list holds rows times columns positions, and an empty list for any other grid.
        stickerView.setStickerPositions(pos);

    }

    /**
     * Builds a 25 by 25 bitmap from the selected item. A shape item is cropped to its shape, a
     * plain image is scaled, and an item with a textOverlay and no name is skipped. A read failure
     * is ignored, so blurredBitmap keeps its previous value.
     */
    private void loadBlurredBackground() {
        if (canvasItems.isEmpty()) {
            return;
        }
        try {
            if (canvasItems.get(selectedIndex).name != null) {

                blurredBitmap = ShapeRenderer.cropBitmapToShape(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), canvasItems.get(selectedIndex).uri), canvasItems.get(selectedIndex).name, 25, 25, 0);
            } else if (canvasItems.get(selectedIndex).textOverlay == null) {
                blurredBitmap = BitmapLoader.scaleBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), canvasItems.get(selectedIndex).uri), 25, 25);

            }
        } catch (IOException e) {

        }
    }


    /**
     * Zoom scales only the card view around its pivot; the stickers and items keep their own
     * transforms.
     */
    private void zoomIn() {
        canvasScale = canvasScale * 1.1f;
        imageCard.setScaleX(canvasScale);
        imageCard.setScaleY(canvasScale);
    }

    private void zoomOut() {
        canvasScale = canvasScale * 0.9f;
        imageCard.setScaleX(canvasScale);
        imageCard.setScaleY(canvasScale);
    }


    /**
     * Receives the labels from both the home menu and the layer menu, so each case string must
     * match a label supplied by MenuResources or set in hideGrid and showGrid.
     */
    @Override
    public void onSelect(String option) {
        Log.e("mural", "optionSelected" + option);
        switch (option) {
            case "Tweak":
            case "Effects":
            case "Filter":
            case "Shape":
            case "MASK":
            case "ASPECT RATIO":
            case "Eraser":
            case "Image Ratio":
            case "Overlay":
            case "Double Exposure":
                // Editing needs a selected item. Shape items, whose mimeType is "overlay", are
                // refused with a toast. Otherwise the current sticker transforms are copied into
                // the items first, so the listener receives the positions as they are on screen.
                if(canvasItems.size()>0){
                    timber.log.Timber.d("option select mCanvasItemList size %d",canvasItems.size());
                    timber.log.Timber.d(" option slect mSelected Position %d",selectedIndex);

                    if("overlay".equals(canvasItems.get(selectedIndex).mimeType)){
                        Toast.makeText(getActivity(), option+" Not allowed for Shapes", Toast.LENGTH_LONG).show();
                    }
                    else {
                        syncStickerPositions();
                        listener.onApply(canvasItems, option, selectedIndex, background);
                    }
                }
                else {
                    showSnackbar("Please add an image to canvas");
                }
                break;
            // Empty removes every sticker and item and resets the background to plain white.
            case "Empty":
                clearCanvas();
                break;
            case "Add Image":
                openGallery();
                break;

            case "Background":
                showBackgroundPanel();
                break;
            case "Reorder":
                onReorderSelected();
                break;
            case "Grid On":
                showGrid();
                break;
            case "Grid Off":
                hideGrid();
                break;
            case "Layer Down":
                moveLayer(false);
                break;
            case "Zoom In":
                zoomIn();
                break;
            case "Zoom Out":
                zoomOut();
                break;
            case "Layer Up":
                moveLayer(true);
                break;
            case "Lock":
            case "UnLock":
                // Lock and UnLock only refresh the home menu.
                homePanelAdapter.notifyDataSetChanged();
                break;
            case "Center":
                break;

        }
    }


    /**
     * Request code 2 is the value onActivityResult checks for before reading the picked URIs.
     */
    private void openGallery() {
        Intent intent = new Intent(getActivity(), ObscuraGalleryActivity.class);
        intent.putExtra("theme", "dark");
        startActivityForResult(intent, 2);
    }

    /**
     * Moves the selected item one layer up or down, swapping the sticker view, canvasItems and
     * stickerList at the same pair of indexes so all three stay aligned, and then moving
     * selectedIndex along. Moving up stops at the top: with 3 stickers and index 2, 3 − (2 + 1) =
     * 0, so nothing happens. With index 1, entries 1 and 2 swap and the index becomes 2. Moving
     * down stops at index 0.
     */
    private void moveLayer(boolean isIncrement) {
        if (canvasItems.size() <= 0) {
            Toast.makeText(getActivity(), "Add new Images", Toast.LENGTH_SHORT).show();
        } else {
            if (isIncrement) {
                if ((stickerView.getStickerCount() - (selectedIndex + 1)) <= 0) {
                    return;
                }
                stickerView.swapLayers(selectedIndex, selectedIndex + 1);
                Collections.swap(canvasItems, selectedIndex, selectedIndex + 1);
                Collections.swap(stickerList, selectedIndex, selectedIndex + 1);
                selectedIndex++;

            } else {
                if (selectedIndex <= 0) {
                    return;
                }
                stickerView.swapLayers(selectedIndex, selectedIndex - 1);
                Collections.swap(canvasItems, selectedIndex, selectedIndex - 1);
                Collections.swap(stickerList, selectedIndex, selectedIndex - 1);
                selectedIndex--;
            }

        }

    }


    /**
     * The tag is stored and also used as the dialog's mode. The dialog gets this fragment as its
     * ShopActionListener, so onWatchAd and onKeep come back here.
     */
    final void showWatermarkDialog(String tag) {
        watermarkUrl = tag;
        ShopDialogueFragment shopDialogueFragment = new ShopDialogueFragment();
        shopDialogueFragment.setMode(tag);
        shopDialogueFragment.setListener((ShopDialogueFragment.ShopActionListener) this);
        shopDialogueFragment.show(getFragmentManager(), "WATERMARK");
    }

    /**
     * The action string is passed on to ExitDialogListener together with this fragment.
     */
    void showExitDialog(String action) {
        ExitDialogueFragment exitDialogueFragment = new ExitDialogueFragment();
        exitDialogueFragment.setListener(new ExitDialogListener(this, action));
        exitDialogueFragment.show(getFragmentManager(), "Exit");
    }

    /**
     * The sticker's index in stickerList is also used to remove the item from canvasItems, which
     * keeps the two lists parallel.
     */
    private void removeSticker(Sticker sticker) {
        int index = stickerList.indexOf(sticker);
        stickerList.remove(index);
        canvasItems.remove(index);
        // The selection falls back to the last item, as after loading, so it stays inside both lists.
        selectedIndex = Math.max(canvasItems.size() - 1, 0);
        hideImageList();
    }

    /**
     * The argument keys must match those read in onCreate. list must really be an ArrayList, or the cast
     * throws ClassCastException. The listener is set on this instance only and is not part of the
     * arguments bundle.
     */
    public static CanvasFragment newInstance(EditListener listener, String theme, boolean fromGrid, int row, int col, List<ImageItem> list, CropState background) {
        CanvasFragment canvasFragment = new CanvasFragment();
        canvasFragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGrid", fromGrid);
        bundle.putParcelableArrayList("imageModel", (ArrayList<? extends Parcelable>) list);
        bundle.putParcelable("background", background);
        bundle.putString("theme", theme);
        bundle.putInt("rowCount", row);
        bundle.putInt("columnCount", col);
        canvasFragment.setArguments(bundle);
        return canvasFragment;

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Earning the reward hides the watermark on this view.
     */
    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
        watermarkView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int value) {

    }

    /**
     * Called from the shop dialog when the user chooses to watch an ad.
     */
    @Override
    public void onWatchAd() {
        showAdIfReady();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onKeep() {

    }

    public void r() {

    }

    /**
     * Handles the gallery result started by openGallery. The extra key "imagaList" must match the
     * sender's spelling. Each readable URI becomes a new item and sticker appended to both lists,
     * and selection moves to the newest one. The watermark is raised again so new stickers do not
     * cover it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult");
        // Only an OK result for request code 2, the gallery, is handled; any other result is
        // ignored.
        if (Activity.RESULT_OK == resultCode && 2 == requestCode) {
            List<Uri> uriList = new ArrayList<>();
            if (data.getExtras() != null) {
                UriList uriResult = data.getExtras().getParcelable("imagaList");
                uriList.addAll(uriResult.getUris());
                for (Uri uri : uriList) {
                    ImageItem canvasModel = new ImageItem();
                    canvasModel.uri=uri;
                    canvasModel.thumbnailUri = uri;
                    // New items get the default background colour worked out in initViews, either
                    // the first item's colour or white.
                    canvasModel.backgroundColor = mDefaultColorValue;
                    canvasItems.add(canvasModel);
                    timber.log.Timber.d("onactivity result mCanvasItemList size %d",canvasItems.size());
                    // selectedIndex follows each appended item, so after the loop it points at the
                    // last item kept.
                    selectedIndex = canvasItems.size()-1;
                    timber.log.Timber.d("onactivity mSelected Position %d",selectedIndex);

                    try {
                        // Same decode order as for plain images in initViews: a down-sampled
                        // decode first, then on null the full bitmap scaled with the canvas width
                        // used for both sides.
                        Bitmap bitmap = BitmapLoader.decodeSampledBitmap(uri, mCanvasWidth, mCanvasHeight);
                        if(bitmap==null)
                            bitmap = BitmapLoader.scaleBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri), mCanvasWidth, mCanvasWidth);
                       DrawableSticker drawableSticker = new DrawableSticker(bitmap,bitmap.getHeight(),bitmap.getWidth());
                        stickerView.addSticker(drawableSticker);
                        stickerList.add(drawableSticker);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable pick gets no sticker, so it leaves canvasItems as well.
                        canvasItems.remove(canvasModel);
                        // After the failed item is removed, the selection falls back to the last
                        // remaining item, or 0 when none are left.
                        selectedIndex = Math.max(canvasItems.size() - 1, 0);
                    }

                }
                // selectedSticker is updated only when a sticker exists, so an empty result leaves
                // it unchanged.
                if (!stickerList.isEmpty())
                    selectedSticker = stickerList.get(selectedIndex);
                watermarkView.bringToFront();
            }

        }
    }

    /**
     * The bitmap is handed to SaveBitmapTask on the save thread, and saves posted there run one at
     * a time in the order they were posted.
     */
    private void saveBitmap(Bitmap bitmap) {
        mHandler.post(new SaveBitmapTask(this, bitmap));
    }

    /**
     * Replaces the layout's children with two colour rows, each with its own listener, and a tick
     * button handled by ConfirmClickListener.
     */
    void showGradientSelector(final LinearLayout layout) {
        layout.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.panel_gradiant_selector_dark, null);
        RecyclerView firstRecycler = view.findViewById(R.id.firstRecycler);
        firstRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        firstRecycler.setAdapter(new ColorAdapter(getActivity(), "dark", new MaskSizeListener(this)));
        RecyclerView secondRecycler = view.findViewById(R.id.secondRecycler);
        secondRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        secondRecycler.setAdapter(new ColorAdapter(getActivity(), "dark", new MaskOffsetListener(this)));
        view.findViewById(R.id.tickButton).setOnClickListener(new ConfirmClickListener(this));
        layout.addView(view);
    }

    /**
     * background must be non-null here, because its colour seeds the GradientAdapter. The
     * solid-colour listener receives the same gradientAdapter.
     */
    void showTextureSelector(LinearLayout layout) {
        layout.removeAllViews();
        int[] selectedPattern = MenuResources.patternIcons();
        View view = getLayoutInflater().inflate(R.layout.panel_texture_selector_dark, null);
        RecyclerView textureRecycler = view.findViewById(R.id.textureRecycler);
        textureRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The selected patterns from MenuResources and the current background colour seed the
        // texture row.
        GradientAdapter gradientAdapter = new GradientAdapter(background.getColor(), new ColorPickListener(this), selectedPattern);
        textureRecycler.setAdapter(gradientAdapter);
        RecyclerView solidRecycler = view.findViewById(R.id.solidColorRecycler);
        solidRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        solidRecycler.setAdapter(new ColorAdapter(getActivity(), "dark", new ValueChangeListener(this, gradientAdapter)));
        view.findViewById(R.id.tickButton).setOnClickListener(new SaveClickListener(this));
        layout.addView(view);
    }

    // Always draws the current background field; the argument is not read.
    void applyBackground(CropState background) {
        // getColor holds the base colour. A non-empty pair of gradient colours is drawn as a
        // top-to-bottom gradient and takes priority. Otherwise a non-zero getTexture is used as a
        // drawable resource id. With Color.WHITE the base is opaque white.
        textureBackground.setBackgroundColor(this.background.getColor());
        // Example: with an empty gradient and a texture of 0, only the base colour shows, because
        // the image drawable is set to null.
        if (!this.background.isGradientEmpty()) {
            int[] drawableColors = this.background.getGradientColors();
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, drawableColors);
            textureBackground.setImageDrawable(gd);
        } else if (this.background.getTexture() != 0) {
            textureBackground.setImageResource(this.background.getTexture());
        } else {
            textureBackground.setImageDrawable(null);
        }
    }

    @Override
    public void a(Sticker sticker) {

    }

    @Override
    public void b(Sticker sticker) {

    }

    // Builds guide lines around the reference position; they are not attached to any parent.
    @Override
    public void a(PointF refrencePosition) {
        View horizontalLine = new View(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mCanvasWidth, 1);
        // Uses selectedSticker, so it needs a sticker to have been selected first; the horizontal
        // line starts half that sticker's width left of the reference x.
        params.setMargins((int) (refrencePosition.x-selectedSticker.getCurrentWidth()/2), mCanvasHeight / 2, 0, 0);
        horizontalLine.setLayoutParams(params);
        horizontalLine.setBackgroundColor(Color.BLUE);
        View verticalLine = new View(getActivity());
        params = new FrameLayout.LayoutParams(1, mCanvasHeight);
        params.setMargins((int) refrencePosition.x, 0, 0, 0);
        verticalLine.setLayoutParams(params);
        verticalLine.setBackgroundColor(Color.BLUE);
    }

    @Override
    public void c(Sticker sticker) {
        // Hides the layer options row for this sticker event.
        hideImageList();
    }

    @Override
    public void d(Sticker sticker) {

    }

    @Override
    public void e(Sticker sticker) {

    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        // Deletion from the sticker view is mirrored in both lists through removeSticker.
        removeSticker(sticker);
    }

    @Override
    public void g(Sticker sticker) {

    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        // Touching a sticker makes it the selection. Its index in stickerList becomes
        // selectedIndex, which also points at its item in canvasItems, and the layer options row
        // is hidden and then shown again.
        selectedSticker = sticker;
        hideImageList();
        showImageList();
        selectedIndex = stickerList.indexOf(sticker);
    }

    @Override
    public void i(Sticker sticker) {

    }
}
