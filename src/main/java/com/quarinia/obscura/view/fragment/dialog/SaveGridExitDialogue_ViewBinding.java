/*
 * Fills and later clears SaveGridExitDialogue's two label fields from a view root.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.quarinia.mural.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaveGridExitDialogue_ViewBinding implements Unbinder {
  private SaveGridExitDialogue target;

  public SaveGridExitDialogue_ViewBinding(SaveGridExitDialogue target, View source) {
    this.target = target;

    // mStayTV uses R.id.stayCanvas and mNavigateTV uses R.id.saveCanvas; a missing id throws
    // IllegalStateException.
    target.mStayTV = Utils.findRequiredViewAsType(source, R.id.stayCanvas, "field 'mStayTV'", TextView.class);
    target.mNavigateTV = Utils.findRequiredViewAsType(source, R.id.saveCanvas, "field 'mNavigateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveGridExitDialogue target = this.target;
    // Checking and clearing target before nulling the fields makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the released view hierarchy be collected while the
    // fragment lives on.
    target.mStayTV = null;
    target.mNavigateTV = null;
  }
}
