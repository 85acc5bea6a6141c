package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.databinding.Id;

/**
 * Assigns the four view fields by id from the inflated layout, so those fields must stay
 * non-private.
 */
public class PanoDoubleExpoShapeFragment_ViewBinding implements Unbinder {
  private PanoDoubleExpoShapeFragment target;

  public PanoDoubleExpoShapeFragment_ViewBinding(PanoDoubleExpoShapeFragment target, View source) {
    this.target = target;

    target.mBackButton = Utils.b(source, Id.backButton, "field 'mBackButton'", ImageView.class);
    target.mImagecard = Utils.b(source, Id.imageCard, "field 'mImagecard'", CardView.class);
    target.mImageSelected = Utils.b(source, Id.image_selected, "field 'mImageSelected'", ImageView.class);
    target.mShapeRecycler = Utils.b(source, Id.shapeRecycler, "field 'mShapeRecycler'", RecyclerView.class);
  }
}
