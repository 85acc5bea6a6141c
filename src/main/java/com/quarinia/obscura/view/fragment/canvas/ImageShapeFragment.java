/*
 * Previews an image cut to a shape over an optional background, and lets the user try other shapes
 * from a thumbnail list. onCreate reads the item, background and theme from the arguments.
 * onCreateView inflates the themed layout, binds the views and runs setupViews, which sizes the
 * card, shows the current image, builds the shape adapter and wires the buttons. Each pick goes
 * through onImageSelected, which re-cuts the original image and records the shape in shapeType for
 * the helper listeners.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.filter.adapter.ImageThumbnailAdapter;
import app.model.CropState;
import app.model.ImageItem;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

import java.io.IOException;

public class ImageShapeFragment extends BaseEditFragment
    implements ImageThumbnailAdapter.ImageThumbnailListener {

  /**
   * Filled in by ImageShapeFragment_ViewBinding during ButterKnife.bind.
   */
  ImageView mBackButton;
  ImageView mDoneButton;
  ImageView mSelectedImageView;
  ImageView mBackgroundView;
  CardView mImageCard;
  RecyclerView mShapeRecycler;
  private ImageThumbnailAdapter shapeAdapter;

  ImageItem imageModel;
  /**
   * Null when no background was passed to newInstance; applyBackground is then skipped.
   */
  private CropState background;
  /**
   * Package-private; holds the item's own name until a pick replaces it.
   */
  String shapeType;
  private String theme;

  /**
   * Screen width in pixels, set in setupViews and reused by onImageSelected as the crop size.
   */
  private int screenSize;

  /**
   * The user's answer goes to ImageShapeSaveListener.
   */
  final void showSaveDialog() {
    SaveDialogueFargment dialog = new SaveDialogueFargment();
    dialog.setListener(new ImageShapeSaveListener(this));
    dialog.show(getFragmentManager(), "save");
  }

  /**
   * CropState carries the background here: color is the card colour, gradientColors run from
   * top to bottom, and texture is a drawable resource id where 0 means none. A gradient wins over
   * the resource.
   */
  private void applyBackground() {
    mImageCard.setCardBackgroundColor(background.getColor());
    // With neither a gradient nor a non-zero texture, mBackgroundView keeps whatever it showed
    // before.
    if (background.getGradientColors() != null) {
      int[] colors = background.getGradientColors();
      GradientDrawable gradientDrawable = new GradientDrawable(
          GradientDrawable.Orientation.TOP_BOTTOM, colors);
      mBackgroundView.setImageDrawable(gradientDrawable);
    } else if (background.getTexture() != 0) {
      mBackgroundView.setImageResource(background.getTexture());
    }
  }

  public static ImageShapeFragment newInstance(EditListener listener, String theme,
                                               Uri imageUri, ImageItem imageItem,
                                               CropState crop) {
    ImageShapeFragment fragment = new ImageShapeFragment();
    fragment.listener = listener;

    Bundle bundle = new Bundle();
    bundle.putParcelable("imageURI", imageUri);
    bundle.putParcelable("imageModel", imageItem);
    bundle.putParcelable("background", crop);
    bundle.putString("theme", theme);

    fragment.setArguments(bundle);
    return fragment;
  }

  private void setupViews(View rootView) {
    // Done or Save without a new pick keeps the item's current mask.
    shapeType = imageModel.name;
    DisplayMetrics displaymetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    screenSize = displaymetrics.widthPixels;

    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(screenSize, screenSize);
    layoutParams.setMargins(30, 100, 30, 30);
    // The dark layout hangs the card below the toolbar and the light one below the back button;
    // margins are in pixels.
    layoutParams.topToBottom = theme != null && theme.equals("dark") ? R.id.toolbar : R.id.backButton;
    mImageCard.setLayoutParams(layoutParams);
    // applyBackground, which runs later when a background exists, sets the card colour again and
    // so overrides this one.
    mImageCard.setBackgroundColor(imageModel.backgroundColor);

    try {
      Bitmap bitmap = null;
      // A null name means no shape, so the image is only scaled. Otherwise the item's shape is cut
      // with 0 as the last argument, where onImageSelected passes the item's background colour.
      if (imageModel.name != null) {
        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri);
        bitmap = ShapeRenderer.cropBitmapToShape(bitmap, imageModel.name, screenSize, screenSize, 0);
      } else {
        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri);
        bitmap = BitmapLoader.scaleBitmap(bitmap, screenSize, screenSize);
      }
      mSelectedImageView.setImageBitmap(bitmap);

      mShapeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
      shapeAdapter = new ImageThumbnailAdapter(imageModel.uri, theme, getActivity());
      shapeAdapter.setListener(this);
      mShapeRecycler.setAdapter(shapeAdapter);
    } catch (IOException e) {
      // the preview and the shape list stay empty if the image cannot be read
    }
    // Wired even when loading failed, so the user can still leave or apply.
    mBackButton.setOnClickListener(new ImageShapeDismissListener(this));
    mDoneButton.setOnClickListener(new ImageShapeApplyListener(this));

    if (background!=null) {
      applyBackground();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(theme != null && theme.equals("dark") ?
        R.layout.fragment_image_shape_dark : R.layout.fragment_image_shape, container, false);
    ButterKnife.bind(this, rootView);
    setupViews(rootView);
    if (background != null) {
      applyBackground();
    }

    return rootView;
  }

  /**
   * shapeType is set before loading, so a failed read still records the pick while the preview
   * keeps the previous image. Each pick reloads from the uri, so shapes are always cut from the
   * original and never stacked.
   */
  @Override
  public void onImageSelected(String shape) {
    shapeType = shape;
    try {
      Bitmap bitmap = ShapeRenderer.cropBitmapToShape(
              MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri),
              shapeType, screenSize, screenSize, imageModel.backgroundColor);
      mSelectedImageView.setImageBitmap(bitmap);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the item, background and theme keys that newInstance wrote; it runs before onCreateView,
   * which needs all three.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    imageModel = getArguments().getParcelable("imageModel");
    background = getArguments().getParcelable("background");
    theme = getArguments().getString("theme");
  }
}
