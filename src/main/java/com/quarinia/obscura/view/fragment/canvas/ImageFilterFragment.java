/*
 * Shows an image on a GL surface with a horizontal list of filter or effect presets, and applies
 * the chosen preset at an intensity taken from a seek bar. newInstance packs the item, theme and
 * type into arguments that onCreate reads back. onCreateView then inflates the themed layout,
 * binds the views and runs setupImage, which loads and sizes the bitmap, hands it to the surface
 * callback and builds the thumbnail adapter. A pick reaches applyFilter through onEffectSelected,
 * and every seek bar change updates both the surface intensity and the number label. Saving uses
 * the save dialog, the progress dialog and getResultBitmap, with helper listener classes calling
 * back into the package-private methods.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

import com.quarinia.mural.R;
import app.filter.adapter.EffectAdapter;
import app.model.ImageItem;
import app.shape.BitmapLoader;
import app.shape.FilterPresets;
import app.shape.ShapeRenderer;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class ImageFilterFragment extends BaseEditFragment
    implements EffectAdapter.EffectListener, SeekBar.OnSeekBarChangeListener {


  /**
   * Filled in by ImageFilterFragment_ViewBinding during ButterKnife.bind; they are package-private
   * so that the binding class can assign them.
   */
  ImageView mBackButton;
  TextView mFilterTV;
  ImageView mDoneButton;
  CardView mImageCard;
  ImageGLSurfaceView mSelectedImage;
  RecyclerView mFilterImageRecycler;

  ImageItem imageModel;
  private Uri imageUri;
  private String filterType;
  private String theme;
  private ProgressDialog savingDialog;

  /**
   * Stays null until setupImage builds it, and is not built when the image cannot be read.
   */
  EffectAdapter filterAdapter = null;
  /**
   * Config string of the preset last passed to applyFilter; the empty string stands for "Normal".
   */
  private String currentFilter;
  /**
   * Seek bar progress divided by 100, so a progress of 100 gives 1.0 and a progress of 50 gives
   * 0.5.
   */
  private float intensity;

  private SeekBar intensitySeekBar;
  private int screenWidth;
  /**
   * Side of the square that a shaped image is cropped to; it always equals the screen width.
   */
  private int previewSize;
  private LinearLayout seekBarPanel;


  /**
   * Requires showSavingDialog to have run first, because savingDialog is created there.
   */
  final void dismissSavingDialog() {
    savingDialog.dismiss();
  }

  /**
   * The surface renders the current image with its filter and hands the result to an
   * ImageFilterBitmapSaver tied to this fragment.
   */
  final void saveImage() {
    Log.e("filter", "saveImage");
    mSelectedImage.getResultBitmap(new ImageFilterBitmapSaver(this));
  }

  /**
   * The user's answer goes to ImageFilterSaveDialogueListener, which calls back into this
   * fragment.
   */
  final void showSaveDialog() {
    SaveDialogueFargment dialog = new SaveDialogueFargment();
    dialog.setListener(new ImageFilterSaveDialogueListener(this));
    dialog.show(getFragmentManager(), "save");
  }

  /**
   * Not cancelable, so a back press or an outside tap cannot close it; only dismissSavingDialog
   * does. Each call creates a new dialog and replaces the stored reference.
   */
  final void showSavingDialog() {
    savingDialog = new ProgressDialog(getActivity());
    savingDialog.setMessage("Saving...");
    savingDialog.setCancelable(false);
    savingDialog.show();
  }

  /**
   * The bundle keys must match the ones read back in onCreate(). The listener is set directly on the
   * instance rather than through the bundle.
   */
  public static ImageFilterFragment newInstance(Uri imageUri, String theme, ImageItem imageItem, String type,
                                                EditListener listener) {
    ImageFilterFragment fragment = new ImageFilterFragment();
    fragment.listener = listener;

    Bundle bundle = new Bundle();
    bundle.putParcelable("imageURI", imageUri);
    bundle.putParcelable("imageModel", imageItem);
    bundle.putString("filterType", type);
    bundle.putString("theme", theme);

    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Only an INVISIBLE label is switched on, so the first progress change reveals it; after that
   * the text just follows the progress.
   */
  private void updateProgressText(int progress) {
    if (mFilterTV.getVisibility() == View.INVISIBLE) {
      mFilterTV.setVisibility(View.VISIBLE);
    }
    mFilterTV.setText(String.valueOf(progress));
  }

  /**
   * "Normal" (its config is "") hides the seek bar and sets it to 100, full strength. Any other filter starts at 50,
   * half strength. When the progress value changes, the new intensity reaches the surface through
   * onProgressChanged; when the bar already sits at 50, it is set on the new filter here.
   */
  private void applyFilter(String filter) {
    if (!"".equals(filter)) {
      mSelectedImage.setFilterWithConfig(filter);
      intensitySeekBar.setVisibility(View.VISIBLE);
      if (seekBarPanel != null) seekBarPanel.setVisibility(View.VISIBLE);
      // Example: with the bar at 80, the callback sets intensity and the surface to 0.5. With the
      // bar already at 50, no callback runs, and the next line reapplies the stored 0.5.
      intensitySeekBar.setProgress(50);
      mSelectedImage.setFilterIntensity(intensity);
    } else {
      mSelectedImage.setFilterWithConfig(filter);
      intensitySeekBar.setVisibility(View.INVISIBLE);
      if (seekBarPanel != null) seekBarPanel.setVisibility(View.INVISIBLE);
      // When the bar was elsewhere, this also runs onProgressChanged, so intensity becomes 1.0 and
      // the label shows 100 even though the bar is hidden.
      intensitySeekBar.setProgress(100);
    }
    currentFilter = filter;
  }

  /**
   * Needs the bound views, the seek bar found in onCreateView and the imageModel read in onCreate,
   * which is why onCreateView calls it last. A shaped item is cropped to a previewSize square and
   * a plain one is scaled to the screen width.
   */
  public void setupImage() {
    DisplayMetrics displaymetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    screenWidth = displaymetrics.widthPixels;
    previewSize = screenWidth;
    mSelectedImage.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
    intensitySeekBar.setOnSeekBarChangeListener(this);
    try {
      Bitmap bitmap = null;

      // A non-null name is passed to cropBitmapToShape as the shape, so the preview is cut to it;
      // a null name gets a plain scale instead.
      if (imageModel.name != null) {
        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri);
        bitmap = ShapeRenderer.cropBitmapToShape(bitmap, imageModel.name, previewSize, previewSize, 0);
      } else {
        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri);
        bitmap = BitmapLoader.scaleBitmap(bitmap, screenWidth, screenWidth);
      }

      // Sizing the surface to the bitmap keeps the GL view exactly as large as the preview image.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
      mSelectedImage.setLayoutParams(layoutParams);
      // The callback keeps the full preview bitmap; the reassignment below only changes the local
      // variable, so the surface never receives the thumbnail.
      mSelectedImage.setSurfaceCreatedCallback(new ImageFilterSetupCallback(this, bitmap));

      // Thumbnails are a seventh of the screen width, e.g. 154 px on a 1080 px screen (1080 / 7
      // truncated).
      bitmap = Bitmap.createScaledBitmap(bitmap,screenWidth/7,screenWidth/7,true);
      // Only "filter" and "effect" build an adapter, and the setListener call below needs one. A
      // theme other than "dark", including null, picks the light thumbnails.
      if ("filter".equals(filterType)) {
        if (theme!=null && theme.equals("dark")) {
          filterAdapter = new EffectAdapter(FilterPresets.getFilterCommands(),
              FilterPresets.getFilterNames(), "filter", "dark", bitmap,screenWidth/7);
        }else{
          filterAdapter = new EffectAdapter(FilterPresets.getFilterCommands(),
              FilterPresets.getFilterNames(), "filter", "light", bitmap,screenWidth/7);
        }
      } else if ("effect".equals(filterType)) {
        if (theme!=null && theme.equals("dark")) {
          filterAdapter = new EffectAdapter(FilterPresets.getEffectCommands(),
              FilterPresets.getEffectNames(), "effect", "dark", bitmap,screenWidth/7);
        }else{
          filterAdapter = new EffectAdapter(FilterPresets.getEffectCommands(),
              FilterPresets.getEffectNames(), "effect", "light", bitmap,screenWidth/7);
        }
      }

      filterAdapter.setListener(this);
      mFilterImageRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
      mFilterImageRecycler.setAdapter(filterAdapter);

    } catch (IOException e) {
      e.printStackTrace();
    }

    mBackButton.setOnClickListener(new ImageFilterBackClickListener(this));
    mDoneButton.setOnClickListener(new ImageFilterSaveClickListener(this));
  }

  /**
   * ButterKnife.bind runs first because setupImage uses the bound fields. The seek bar and its
   * panel are not part of the binding class, so they are looked up by hand. findViewById returns
   * null for an id the layout lacks, which is why applyFilter checks seekBarPanel.
   */
  @Override
  public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
    // theme is read in onCreate() before this runs. A null or non-"dark" theme picks the light layout.
    View rootView = inflater.inflate(theme!=null&& theme.equals("dark")?R.layout.fragment_image_filter_dark:
        R.layout.fragment_image_filter, container, false);
    ButterKnife.bind(this, rootView);
    intensitySeekBar = rootView.findViewById(R.id.filterIntensitySeekbar);
    seekBarPanel = rootView.findViewById(R.id.seekBarPanel);
    setupImage();
    return rootView;
  }

  @Override
  public void onEffectSelected(String filter, String name) {
    applyFilter(filter);
  }

  /**
   * Reads back the keys that newInstance wrote. It runs before onCreateView, which depends on
   * theme, imageModel and filterType.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    imageUri = getArguments().getParcelable("imageURI");
    imageModel = getArguments().getParcelable("imageModel");
    filterType = getArguments().getString("filterType", " filter");
    theme = getArguments().getString("theme");
  }

  @Override
  public void onPause() {
    super.onPause();
    mSelectedImage.release();
    // The GL surface is paused here and resumed in onResume().
    mSelectedImage.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    mSelectedImage.onResume();
  }


  /**
   * Called for programmatic changes as well as drags, since fromUser is not checked; this is how
   * applyFilter's setProgress reaches the surface. A progress of 75 gives an intensity of 0.75.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    intensity = progress / 100f;
    mSelectedImage.setFilterIntensity(intensity);
    updateProgressText(progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
