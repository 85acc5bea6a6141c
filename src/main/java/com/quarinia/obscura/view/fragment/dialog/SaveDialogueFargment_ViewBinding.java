/*
 * Binds mSaveTV and mDiscardTV to the save and discard views found under the given root, and nulls
 * them in unbind, which may run only once.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.quarinia.mural.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaveDialogueFargment_ViewBinding implements Unbinder {
  private SaveDialogueFargment target;

  public SaveDialogueFargment_ViewBinding(SaveDialogueFargment target, View source) {
    this.target = target;

    target.mSaveTV = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSaveTV'", TextView.class);
    target.mDiscardTV = Utils.findRequiredViewAsType(source, R.id.discard, "field 'mDiscardTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveDialogueFargment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveTV = null;
    target.mDiscardTV = null;
  }
}
