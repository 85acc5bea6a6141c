/*
 * Fills the eraser fragment's back button and image card from its layout by resource id; unbind()
 * clears both and throws if called a second time. The eraser view itself is created in code, so it
 * is not part of this binding.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

public class ImageEraserFragment_ViewBinding implements Unbinder {
  private ImageEraserFragment target;

  public ImageEraserFragment_ViewBinding(ImageEraserFragment target, View source) {
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    // The card must be a CardView, because the fragment sets its layout params and adds the eraser
    // view to it.
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
  }

  @Override
  public void unbind() {
    ImageEraserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mImageCard = null;
  }
}
