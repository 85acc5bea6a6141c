/*
 * Connects ShopDialogueFragment's keep, video and title fields to views in its layout, and clears
 * them in unbind.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.quarinia.mural.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopDialogueFragment_ViewBinding implements Unbinder {
  private ShopDialogueFragment target;

  public ShopDialogueFragment_ViewBinding(ShopDialogueFragment target, View source) {
    this.target = target;

    // mKeepButton takes the view with id no and mVideoButton the view with id yes; a missing id
    // throws IllegalStateException.
    target.mKeepButton = Utils.findRequiredViewAsType(source, R.id.no, "field 'mKeepButton'", TextView.class);
    target.mVideoButton = Utils.findRequiredViewAsType(source, R.id.yes, "field 'mVideoButton'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.adTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDialogueFragment target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeepButton = null;
    target.mVideoButton = null;
    target.mTitle = null;
  }
}
