/*
 * Builds one ShapeDrawable overlay from a shape type and a size limit and shows the controls for
 * it in a bottom dialog. The host sets shapeType, maxSize and the change listener before the
 * dialog's view is created. onCreateView switches on shapeType to pick both the drawable's
 * starting geometry and the shape-specific panel placed in mShapeControlCOntainer. Shared seek
 * bars for red, green, blue, colour alpha and alpha, plus the apply, cancel, stroke and solid
 * labels, get listener objects that hold this fragment. Pending edits live in the colour, stroke
 * and alpha fields and their has-change flags, and applyChanges pushes them into the shape and
 * hands it to OverlayChangeListener.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinia.mural.R;
import app.quarinia.ShapeLayout;
import butterknife.ButterKnife;

import com.quarinia.obscura.view.custom.PaintView;
import com.quarinia.obscura.view.custom.ShapeDrawable;

public class OverlayControlFragment extends androidx.fragment.app.DialogFragment {

  TextView mSolidTV;
  TextView mStrokeTV;
  ShapeLayout shapeGeometry;
  ShapeDrawable shape;
  String shapeType;
  /**
   * Gates for applyChanges: each false flag leaves that property of the shape untouched.
   */
  boolean hasColorChange;
  boolean hasStrokeChange;
  boolean hasAlphaChange;
  /**
   * Channel values from 0 to 255 that applyChanges packs with colorAlpha into one ARGB colour.
   */
  int red;
  int blue;
  int green;
  int colorAlpha;
  int alpha;
  LinearLayout mShapeControlCOntainer;
  SeekBar mAlphaSeekBar;
  SeekBar mRSeekBar;
  SeekBar mGSeekBar;
  SeekBar mBSeekBar;
  SeekBar mColorAlphaSeekBar;
  TextView mApplyButtonTV;
  TextView mCancelButtonTV;
  PaintView paintView;
  /**
   * Upper bound for the size seek bars and the starting width and height of the sized shapes in
   * onCreateView.
   */
  int maxSize;
  private boolean smoothEdges;
  private int initialColor;
  /**
   * Set to 5 in onCreateView; applyChanges passes it to the shape only when hasStrokeChange is
   * set.
   */
  private int strokeWidth;
  OverlayChangeListener changeListener;
  int leftAngle;
  int rightAngle;
  int sideCount;

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  public void setShapeType(String shapeType) {
    this.shapeType = shapeType;
  }

  public void setOnChangeListener(OverlayChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  // Pushes the pending colour, stroke and alpha changes to the shape and notifies the listener.
  final void applyChanges() {
    // changeListener must be set, or the final call throws NullPointerException; shape itself is
    // only built in onCreateView.
    if (hasColorChange) {
      if ("Path".equals(shapeType)) {
        // paintView is only looked up by showPathControl, so the background is painted only for
        // Path shapes. With colorAlpha 255, red 255, green 0 and blue 0, Color.argb yields opaque
        // red, 0xFFFF0000.
        paintView.setBackgroundColor(Color.argb(colorAlpha, red, green, blue));
      }
      shape.setColor(Color.argb(colorAlpha, red, green, blue));
    }
    if (hasStrokeChange) {
      shape.setStrokeWidth(strokeWidth);
    }
    if (hasAlphaChange) {
      shape.setAlpha(alpha);
    }
    changeListener.onOverlayChanged(shape);
  }

  private void showCircleControl(LayoutInflater inflater){
    // Each show method first clears the container so only one shape's panel is shown at a time.
    mShapeControlCOntainer.removeAllViews();
    View circleLayout
        = inflater.inflate(R.layout.shape_circle_control, null);
    SeekBar radiusSB = circleLayout.findViewById(R.id.radiusSeekbar);
    // The radius bar runs from 0 up to maxSize.
    radiusSB.setMax(maxSize);
    radiusSB.setOnSeekBarChangeListener(new OverlayOpacitySeekListener(this));
    mShapeControlCOntainer.addView(circleLayout);
  }

  private void showOvalControl(LayoutInflater inflater){
    mShapeControlCOntainer.removeAllViews();
    View ovalLayout
        = inflater.inflate(R.layout.shape_oval_control, null);
    SeekBar widthSB = ovalLayout.findViewById(R.id.widthSeekbar);
    // Both oval axes share the maxSize range but report to separate listeners:
    // OverlayFineScaleSeekListener for width and OverlaySizeSeekListener for height.
    widthSB.setMax(maxSize);
    widthSB.setOnSeekBarChangeListener(new OverlayFineScaleSeekListener(this));
    SeekBar heightSB = ovalLayout.findViewById(R.id.heightSeekbar);
    heightSB.setMax(maxSize);
    heightSB.setOnSeekBarChangeListener(new OverlaySizeSeekListener(this));
    mShapeControlCOntainer.addView(ovalLayout);
  }

  private void showPathControl(LayoutInflater inflater){
    mShapeControlCOntainer.removeAllViews();
    View pathControl = inflater.inflate(R.layout.shape_path_control, null);
    // Keeps a reference to the panel's PaintView, which applyChanges tints when the shape type is
    // Path.
    paintView = pathControl.findViewById(R.id.paintView);
    mShapeControlCOntainer.addView(pathControl);
  }

  private void showPolygonControl(LayoutInflater inflater){
    mShapeControlCOntainer.removeAllViews();
    View polygonControl = inflater.inflate(R.layout.shape_polygon_control, null);
    SeekBar sideCountSB = polygonControl.findViewById(R.id.sideCountSeekbar);
    // A cap of 15 gives side counts from 0 to 15, since a SeekBar starts at 0.
    sideCountSB.setMax(15);
    sideCountSB.setOnSeekBarChangeListener(new OverlayStepSeekListener(this));
    mShapeControlCOntainer.addView(polygonControl);
  }

  private void showRectangleControl(LayoutInflater inflater){
    mShapeControlCOntainer.removeAllViews();
    View rectangleLayout
        = inflater.inflate(R.layout.shape_rectangle_control, null);
    SeekBar widthSB = rectangleLayout.findViewById(R.id.widthSeekbar);
    widthSB.setMax(maxSize);
    widthSB.setOnSeekBarChangeListener(new OverlayScaleSeekListener(this));
    SeekBar heightSB = rectangleLayout.findViewById(R.id.heightSeekbar);
    heightSB.setMax(maxSize);
    heightSB.setOnSeekBarChangeListener(new OverlayOpacitySeekListener2(this));
    mShapeControlCOntainer.addView(rectangleLayout);
  }

  private void showRhombusControl(LayoutInflater inflater){
    mShapeControlCOntainer.removeAllViews();
    View rhombusLayout = inflater.inflate(R.layout.shape_rhombus_control, null);
    // The rhombus panel gets no listeners here; its geometry comes only from ShapeLayout in
    // onCreateView.
    mShapeControlCOntainer.addView(rhombusLayout);
  }

  private void showStarControl(LayoutInflater inflater){
    mShapeControlCOntainer.removeAllViews();
    View starlayout = inflater.inflate(R.layout.star_layout_control, null);
    SeekBar startCountSB = starlayout.findViewById(R.id.startCountSeekbar);
    // Same 0 to 15 range as the polygon panel, reported to OverlayAngleSeekListener.
    startCountSB.setMax(15);
    startCountSB.setOnSeekBarChangeListener(new OverlayAngleSeekListener(this));
    mShapeControlCOntainer.addView(starlayout);
  }

  private void showTriangleControl(LayoutInflater inflater){
    mShapeControlCOntainer.removeAllViews();
    View control =
        inflater.inflate(R.layout.shape_triangle_control, null);
    SeekBar leftAngleSeekBar = control.findViewById(R.id.angleSeekbar);
    // Each triangle angle bar runs from 0 to 180.
    leftAngleSeekBar.setMax(180);
    leftAngleSeekBar.setOnSeekBarChangeListener(new OverlayYawSeekListener(this));
    SeekBar rightAngleSeekBar = control.findViewById(R.id.rightAngleSeekbar);
    rightAngleSeekBar.setMax(180);
    rightAngleSeekBar.setOnSeekBarChangeListener(new OverlayPitchSeekListener(this));
    TextView isometric = control.findViewById(R.id.isometric);
    // The three preset labels are wired to numbered preset listeners: 0 for isometric, 2 for
    // equilateral and 1 for right-angled.
    isometric.setOnClickListener(new OverlayPreset0ClickListener(this));
    TextView equilateral = control.findViewById(R.id.equilateral);
    equilateral.setOnClickListener(new OverlayPreset2ClickListener(this));
    TextView rightAngled = control.findViewById(R.id.rightAngle);
    rightAngled.setOnClickListener(new OverlayPreset1ClickListener(this));
    mShapeControlCOntainer.addView(control);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialogue_overlay_control, null);
    ButterKnife.bind(this, rootView);
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();
    wlp.gravity = Gravity.BOTTOM;
    // This is a fixed width of 1000 pixels, and onResume() later replaces it with MATCH_PARENT.
    wlp.width = 1000;
    window.setAttributes(wlp);
    shapeGeometry = new ShapeLayout();
    strokeWidth = 5;
    mApplyButtonTV.setOnClickListener(new OverlayConfirmClickListener(this));
    mCancelButtonTV.setOnClickListener(new OverlayCancelClickListener(this));
    mStrokeTV.setOnClickListener(new OverlayApplyTrueClickListener(this));
    mSolidTV.setOnClickListener(new OverlayApplyFalseClickListener(this));

    // shapeType must be set before the view is created, because switching on a null String throws
    // NullPointerException. An unknown name falls to the default branch.
    switch (shapeType){
      case "Circle":
        // Circle, Oval, Rectangle and Path hide the solid and stroke toggles; INVISIBLE keeps
        // their layout space, so the rest of the dialog does not shift.
        mSolidTV.setVisibility(View.INVISIBLE);
        mStrokeTV.setVisibility(View.INVISIBLE);
        showCircleControl(inflater);
        shape = new ShapeDrawable(shapeType, strokeWidth, maxSize, maxSize, smoothEdges);
        break;
      case "Oval":
        mSolidTV.setVisibility(View.INVISIBLE);
        mStrokeTV.setVisibility(View.INVISIBLE);
        // The oval starts 10 smaller in its second dimension, so with maxSize 300 it is built as
        // 300 by 290.
        shape = new ShapeDrawable(shapeType, strokeWidth, maxSize, maxSize-10, smoothEdges);
        showOvalControl(inflater);
        break;
      case "Rectangle":
        mSolidTV.setVisibility(View.INVISIBLE);
        mStrokeTV.setVisibility(View.INVISIBLE);
        shape = new ShapeDrawable(shapeType, strokeWidth, maxSize, maxSize, smoothEdges);
        showRectangleControl(inflater);
        break;
      case "Rhombus":
        showRhombusControl(inflater);
        shape = new ShapeDrawable(shapeType,strokeWidth,shapeGeometry.parallelogramX(maxSize),
            shapeGeometry.parallelogramY(maxSize), smoothEdges);
        // The same parallelogram coordinates go to both the constructor and setPath.
        shape.setPath(shapeGeometry.parallelogramX(maxSize), shapeGeometry.parallelogramY(maxSize));
        break;
      case "Polygon":
        showPolygonControl(inflater);
        // Polygon, Star, Path and Triangle start with empty coordinate arrays.
        shape =
            new ShapeDrawable(shapeType, strokeWidth, new float[]{}, new float[]{}, smoothEdges);
        break;
      case "Star":
        showStarControl(inflater);
        shape =
            new ShapeDrawable(shapeType, strokeWidth, new float[]{}, new float[]{}, smoothEdges);
        break;
      case "Path":
        mSolidTV.setVisibility(View.INVISIBLE);
        mStrokeTV.setVisibility(View.INVISIBLE);
        showPathControl(inflater);
        shape =
            new ShapeDrawable(shapeType, strokeWidth, new float[]{}, new float[]{}, smoothEdges);
        break;
      case "Triangle":
        showTriangleControl(inflater);
        shape =
            new ShapeDrawable(shapeType, strokeWidth, new float[]{}, new float[]{}, smoothEdges);
        break;
      default:
        // Any other name uses the single-argument constructor, with no stroke width, size or
        // smoothing passed.
        shape = new ShapeDrawable(shapeType);
    }

    mRSeekBar.setOnSeekBarChangeListener(new OverlayParamASeekListener(this));
    mGSeekBar.setOnSeekBarChangeListener(new OverlayParamBSeekListener(this));
    mBSeekBar.setOnSeekBarChangeListener(new OverlayParamCSeekListener(this));
    mAlphaSeekBar.setOnSeekBarChangeListener(new ScaleSeekListener(this));
    mColorAlphaSeekBar.setOnSeekBarChangeListener(new RotateSeekListener(this));

    // Maxima are set before progress because SeekBar clamps progress to its current max, which
    // starts at 100; a value of 255 set before this would be cut to 100.
    mRSeekBar.setMax(255);
    mGSeekBar.setMax(255);
    mBSeekBar.setMax(255);
    mAlphaSeekBar.setMax(100);
    mColorAlphaSeekBar.setMax(255);

    // The seek-bar listeners are attached above, so these calls notify them, with fromUser false,
    // for every value that differs from the bar's current progress.
    mColorAlphaSeekBar.setProgress(255);
    mAlphaSeekBar.setProgress(Color.alpha(initialColor));
    mRSeekBar.setProgress(Color.red(initialColor));
    mGSeekBar.setProgress(Color.green(initialColor));
    mBSeekBar.setProgress(Color.blue(initialColor));

    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    // Height wraps the content, so the dialog is only as tall as the active shape panel and the
    // shared controls.
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getDialog().getWindow().setAttributes(params);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Requested before DialogFragment installs the content view, as window features require.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  /**
   * Receives the shape each time applyChanges runs, even when no change flag was set.
   */
  public interface OverlayChangeListener {
    void onOverlayChanged(ShapeDrawable overlay);
  }

}
