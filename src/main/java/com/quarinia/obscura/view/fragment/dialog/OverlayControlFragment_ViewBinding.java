/*
 * Connects OverlayControlFragment's package-private view fields to the views in a layout and later
 * releases them. ButterKnife.bind(fragment, view) finds this class by name and calls its
 * constructor, which fills ten fields; unbind clears the same fields and can run only once.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.quarinia.mural.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OverlayControlFragment_ViewBinding implements Unbinder {
  private OverlayControlFragment target;

  public OverlayControlFragment_ViewBinding(OverlayControlFragment target, View source) {
    // Kept so unbind knows which fragment to clear.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the error text names the quoted field.
    target.mSolidTV = Utils.findRequiredViewAsType(source, R.id.solidText, "field 'mSolidTV'", TextView.class);
    target.mStrokeTV = Utils.findRequiredViewAsType(source, R.id.strokeText, "field 'mStrokeTV'", TextView.class);
    target.mShapeControlCOntainer = Utils.findRequiredViewAsType(source, R.id.shapeOptionConatiner, "field 'mShapeControlCOntainer'", LinearLayout.class);
    target.mAlphaSeekBar = Utils.findRequiredViewAsType(source, R.id.alphaSeekbar, "field 'mAlphaSeekBar'", SeekBar.class);
    target.mColorAlphaSeekBar = Utils.findRequiredViewAsType(source, R.id.colorAlphaSeekbar, "field 'mColorAlphaSeekBar'", SeekBar.class);
    target.mRSeekBar = Utils.findRequiredViewAsType(source, R.id.rSeekbar, "field 'mRSeekBar'", SeekBar.class);
    target.mGSeekBar = Utils.findRequiredViewAsType(source, R.id.gSeekbar, "field 'mGSeekBar'", SeekBar.class);
    target.mBSeekBar = Utils.findRequiredViewAsType(source, R.id.bSeekbar, "field 'mBSeekBar'", SeekBar.class);
    target.mApplyButtonTV = Utils.findRequiredViewAsType(source, R.id.applyButton, "field 'mApplyButtonTV'", TextView.class);
    target.mCancelButtonTV = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'mCancelButtonTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverlayControlFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.mSolidTV = null;
    target.mStrokeTV = null;
    target.mShapeControlCOntainer = null;
    target.mAlphaSeekBar = null;
    target.mColorAlphaSeekBar = null;
    target.mRSeekBar = null;
    target.mGSeekBar = null;
    target.mBSeekBar = null;
    target.mApplyButtonTV = null;
    target.mCancelButtonTV = null;
  }
}
