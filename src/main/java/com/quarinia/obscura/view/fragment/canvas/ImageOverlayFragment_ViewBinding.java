/*
 * Assigns ImageOverlayFragment's four view fields from an inflated layout by resource id, and
 * clears them on unbind; ButterKnife.bind in onCreateView creates this binding.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;

public class ImageOverlayFragment_ViewBinding implements Unbinder {
  private ImageOverlayFragment target;

  public ImageOverlayFragment_ViewBinding(ImageOverlayFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error that names the quoted field; the
    // recycler is found under the id filterImageRecycler.
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    target.mOverlayImageView = Utils.findRequiredViewAsType(source, R.id.image_overlay, "field 'mOverlayImageView'", CanvasImageView.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
    target.mOverlayRecycler = Utils.findRequiredViewAsType(source, R.id.filterImageRecycler, "field 'mOverlayRecycler'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException because the target is already dropped; after the
   * first call the fields read null.
   */
  @Override
  public void unbind() {
    ImageOverlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mOverlayImageView = null;
    target.mImageCard = null;
    target.mOverlayRecycler = null;
  }
}
