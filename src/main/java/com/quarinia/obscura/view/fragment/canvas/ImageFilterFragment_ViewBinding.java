/*
 * Assigns ImageFilterFragment's six view fields from an inflated layout by resource id, and clears
 * them again on unbind; ButterKnife.bind in onCreateView creates this binding. The seek bar and
 * its panel are not covered here and are looked up in the fragment itself.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

import org.wysaid.view.ImageGLSurfaceView;

public class ImageFilterFragment_ViewBinding implements Unbinder {
  private ImageFilterFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type raises an error whose message
   * names the quoted field.
   */
  public ImageFilterFragment_ViewBinding(ImageFilterFragment target, View source) {
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    target.mFilterTV = Utils.findRequiredViewAsType(source, R.id.filterProgressTV, "field 'mFilterTV'", TextView.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'mDoneButton'", ImageView.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
    target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'mSelectedImage'", ImageGLSurfaceView.class);
    target.mFilterImageRecycler = Utils.findRequiredViewAsType(source, R.id.filterImageRecycler, "field 'mFilterImageRecycler'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call has already dropped the
   * target.
   */
  @Override
  public void unbind() {
    ImageFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout; any use of them after unbind
    // meets null.
    target.mBackButton = null;
    target.mFilterTV = null;
    target.mDoneButton = null;
    target.mImageCard = null;
    target.mSelectedImage = null;
    target.mFilterImageRecycler = null;
  }
}
