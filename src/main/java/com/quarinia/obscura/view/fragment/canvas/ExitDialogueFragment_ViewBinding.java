/*
 * Fills the exit dialog's yes and no text views by resource id and clears them again in unbind().
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

public class ExitDialogueFragment_ViewBinding implements Unbinder {
  private ExitDialogueFragment target;

  public ExitDialogueFragment_ViewBinding(ExitDialogueFragment target, View source) {
    this.target = target;

    // Lookup fails with an error naming the field when R.id.yes is missing or not a TextView.
    target.mYesTV = Utils.findRequiredViewAsType(source, R.id.yes, "field 'mYesTV'", TextView.class);
    target.mNoTV = Utils.findRequiredViewAsType(source, R.id.no, "field 'mNoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitDialogueFragment target = this.target;
    // Unbinding twice throws instead of returning, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYesTV = null;
    target.mNoTV = null;
  }
}
