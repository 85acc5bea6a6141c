/*
 * Binds the filter screen's back button, GL surface, card and filter list from its layout, and
 * clears them in unbind. The surface uses id image_selected, which the other double exposure
 * bindings look up as an ImageView, so this layout must hold an ImageGLSurfaceView under that id
 * or the typed lookup fails.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

import org.wysaid.view.ImageGLSurfaceView;

public class PanoDoubleExpoFilterFragment_ViewBinding implements Unbinder {
  private PanoDoubleExpoFilterFragment target;

  public PanoDoubleExpoFilterFragment_ViewBinding(PanoDoubleExpoFilterFragment target,
      View source) {
    this.target = target;

    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", ImageView.class);
    target.mExpoImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'mExpoImage'", ImageGLSurfaceView.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'mImageCard'", CardView.class);
    target.mFilterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filterRecycler, "field 'mFilterRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PanoDoubleExpoFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mBackButton = null;
    target.mExpoImage = null;
    target.mImageCard = null;
    target.mFilterRecyclerView = null;
  }
}
