/*
 * Lets the user pick an overlay shape from a horizontal list, tune it in a control dialog, and
 * pinch, twist or drag the canvas view. onCreate measures the screen and builds the three gesture
 * detectors. onCreateView inflates the layout, and setupViews sizes the card and wires the list,
 * the back button and touch handling. A pick opens the control dialog. saveOverlay then packs the
 * current shapeView into a TextOverlay for the edit listener, and drawOverlay turns such a record
 * back into a bitmap.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.filter.adapter.ShapeAdapter;
import app.model.TextOverlay;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.quarinia.obscura.view.custom.ShapeDrawable;
import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;
import com.quarinia.obscura.view.fragment.dialog.OverlayControlFragment;
import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

public class ImageOverlayFragment extends BaseEditFragment
    implements ShapeAdapter.ShapeListener, View.OnTouchListener {

  /**
   * Filled in by ImageOverlayFragment_ViewBinding during ButterKnife.bind.
   */
  ImageView mBackButton;
  CanvasImageView mOverlayImageView;
  CardView mImageCard;
  RecyclerView mOverlayRecycler;

  private ShapeAdapter overlayAdapter;
  private String overlayType;
  private String theme;
  /**
   * Not assigned in this class; saveOverlay treats null as nothing made and cancels.
   */
  ShapeDrawable shapeView;

  /**
   * Built in onCreate; onTouch forwards every event to all three detectors.
   */
  private ScaleGestureDetector scaleDetector;
  private RotateGestureDetector rotateDetector;
  private MoveGestureDetector moveDetector;

  /**
   * Screen width in pixels: the side of the square card and the largest size offered by the
   * control dialog.
   */
  private int screenWidth;

  private class ScaleGestureListener
      extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      // The factor is relative to the previous event, so 1.05 enlarges the current zoom by 5
      // percent.
      mOverlayImageView.zoom(detector.getScaleFactor());

      return true;
    }
  }
  private class RotateGestureListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
    @Override
    public boolean onRotate(RotateGestureDetector detector) {
      // Degrees turned since the previous event, not the total angle.
      mOverlayImageView.rotate(detector.getRotationDegreesDelta());
      return true;
    }
  }
  private class MoveGestureListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
    @Override
    public boolean onMove(MoveGestureDetector detector) {
      // Movement of the gesture focus since the previous event, not since the touch began.
      PointF d = detector.getFocusDelta();
      mOverlayImageView.moveClamped(d.x, d.y);
      return true;
    }
  }



  /**
   * Reuses TextOverlay fields: text holds the shape name, bold the stroke flag and textColor the
   * colour. Oval and Rectangle store width and height in posX and posY, Circle stores only its
   * width in posX, and the point shapes store their coordinate arrays. Any other name records only
   * the name, stroke and colour. overlayType is set by onShapeSelected.
   */
  final void saveOverlay() {
    if (shapeView==null){
      listener.onCancel();
      return;
    }
    TextOverlay overlay = new TextOverlay();
    overlay.text = overlayType;
    overlay.bold = shapeView.isStroke();
    overlay.textColor = shapeView.getColor();

    switch (overlayType) {
      case "Oval":
      case "Rectangle":
        overlay.posX = shapeView.getWidth();
        overlay.posY = shapeView.getHeight();
        break;
      case "Circle":
        overlay.posX = shapeView.getWidth();
        break;
      case "Polygon":
      case "Path":
      case "Triangle":
      case "Rhombus":
      case "Star":
        overlay.xOffsets = shapeView.getXs();
        overlay.yOffsets = shapeView.getYs();
        break;
    }
    listener.onOverlayChosen(overlay);
  }

  /**
   * Draws an overlay as saveOverlay packed it into a bitmap just large enough for the shape, with
   * the control dialog's stroke width of 5.
   */
  public static Bitmap drawOverlay(TextOverlay overlay) {
    ShapeDrawable shape;
    int w = overlay.posX;
    // A Circle carries only posX, so posX serves as the height too: a posX of 120 gives a 120 by
    // 120 bitmap.
    int h = "Circle".equals(overlay.text) ? overlay.posX : overlay.posY;
    if (overlay.xOffsets != null && overlay.xOffsets.length > 0) {
      // Triangle, Polygon and Rhombus draw the closed path; Path and Star draw the points.
      shape = new ShapeDrawable(overlay.text, 5, overlay.xOffsets, overlay.yOffsets, overlay.bold);
      // The bitmap grows to the largest coordinate rounded up, e.g. xs {10, 40.2} with posX 0
      // gives w 41. yOffsets must be at least as long as xOffsets.
      for (int i = 0; i < overlay.xOffsets.length; i++) {
        w = Math.max(w, (int) Math.ceil(overlay.xOffsets[i]));
        h = Math.max(h, (int) Math.ceil(overlay.yOffsets[i]));
      }
    } else {
      shape = new ShapeDrawable(overlay.text, 5, w, h, overlay.bold);
    }
    shape.setColor(overlay.textColor);
    // createBitmap rejects a zero or negative size, so each side is kept at least 1.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
    shape.draw(new Canvas(bitmap));
    return bitmap;
  }

  /**
   * The user's answer goes to ImageOverlaySaveDialogueListener.
   */
  final void showSaveDialog() {
    SaveDialogueFargment dialog = new SaveDialogueFargment();
    dialog.setListener(new ImageOverlaySaveDialogueListener(this));
    dialog.show(getFragmentManager(), "save");
  }

  /**
   * The dialog is told the picked type and gets screenWidth as its maximum size; its changes come
   * back through ImageOverlayListener.
   */
  private void showOverlayControls() {
    OverlayControlFragment controlFragment = new OverlayControlFragment();
    controlFragment.setShapeType(overlayType);
    controlFragment.setMaxSize(this.screenWidth);
    controlFragment.setOnChangeListener(new ImageOverlayListener(this));
    controlFragment.show(getFragmentManager(), "overlay");
  }

  /**
   * Only the theme goes into the arguments; the listener is set directly on the instance.
   */
  public static ImageOverlayFragment newInstance(EditListener listener, String theme) {
    ImageOverlayFragment fragment = new ImageOverlayFragment();
    fragment.listener = listener;
    Bundle bundle = new Bundle();
    bundle.putString("theme", theme);
    fragment.setArguments(bundle);
    return fragment;
  }

    private void setupViews(View rootView) {
        // The card is a screenWidth square placed below the back button, with margins given in
        // pixels.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.setMargins(30, 100, 30, 30);
        layoutParams.topToBottom = R.id.backButton;
        mImageCard.setLayoutParams(layoutParams);

        mOverlayRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        overlayAdapter = new ShapeAdapter();
        overlayAdapter.setListener(this);
        mOverlayRecycler.setAdapter(overlayAdapter);
        mBackButton.setOnClickListener(new ImageOverlayBackClickListener(this));
        mOverlayImageView.setOnTouchListener(this);
    }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // the theme does not change the layout of this screen
    View rootView = inflater.inflate(R.layout.fragment_image_overlay, container, false);
    ButterKnife.bind(this, rootView);
    // screenWidth is set in onCreate(), so the card size is already known here.
    setupViews(rootView);
    return rootView;
  }

  /**
   * Every pick replaces overlayType and opens a fresh control dialog.
   */
  @Override
  public void onShapeSelected(String overlay) {
    overlayType = overlay;
    showOverlayControls();
  }

  /**
   * Runs before onCreateView, so screenWidth and the detectors are ready when setupViews and
   * onTouch use them.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DisplayMetrics displaymetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    screenWidth = displaymetrics.widthPixels;
    scaleDetector = new ScaleGestureDetector(getActivity(), new ScaleGestureListener());
    rotateDetector = new RotateGestureDetector(getActivity(), new RotateGestureListener());
    moveDetector = new MoveGestureDetector(getActivity(), new MoveGestureListener());
    theme = getArguments().getString("theme");
  }

  /**
   * Every event reaches all three detectors, so scaling, rotating and moving can happen in one
   * gesture. Returning true consumes the event, so the view keeps receiving the rest of the
   * gesture.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    rotateDetector.onTouchEvent(event);
    moveDetector.onTouchEvent(event);
    return true;
  }
}
