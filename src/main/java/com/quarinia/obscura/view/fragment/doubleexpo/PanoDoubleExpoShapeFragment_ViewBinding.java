/*
 * Binds the shape fragment's four view fields to views in the inflated layout by id. Each lookup
 * throws if its view is missing or has another type, and unbind sets the fields back to null.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

public class PanoDoubleExpoShapeFragment_ViewBinding implements Unbinder {
  private PanoDoubleExpoShapeFragment target;

  public PanoDoubleExpoShapeFragment_ViewBinding(PanoDoubleExpoShapeFragment target, View source) {
    // target is kept so that unbind can later clear the same fragment's fields.
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    target.mImagecard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImagecard'", CardView.class);
    target.mImageSelected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'mImageSelected'", ImageView.class);
    target.mShapeRecycler = Utils.findRequiredViewAsType(source, R.id.shapeRecycler, "field 'mShapeRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PanoDoubleExpoShapeFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mImagecard = null;
    target.mImageSelected = null;
    target.mShapeRecycler = null;
  }
}
