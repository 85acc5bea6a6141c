/*
 * Fills the erase screen's view fields from its inflated layout and empties them again. The
 * constructor looks up each id with a required, typed lookup and stores the view on the fragment,
 * and unbind nulls the same three fields.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

public class DoubleExpoEraseFragment_ViewBinding implements Unbinder {
  private DoubleExpoEraseFragment target;

  public DoubleExpoEraseFragment_ViewBinding(DoubleExpoEraseFragment target, View source) {
    this.target = target;

    target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'mSelectedImage'", ImageView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
  }

  @Override
  public void unbind() {
    DoubleExpoEraseFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedImage = null;
    target.mBackButton = null;
    target.mImageCard = null;
  }
}
