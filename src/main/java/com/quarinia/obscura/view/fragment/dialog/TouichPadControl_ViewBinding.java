/*
 * Fills TouichPadControl's mTouchPad field with the ConstraintLayout found under the root, and
 * nulls it in unbind.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quarinia.mural.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TouichPadControl_ViewBinding implements Unbinder {
  private TouichPadControl target;

  public TouichPadControl_ViewBinding(TouichPadControl target, View source) {
    this.target = target;

    // The id touchCOntrol must resolve to a ConstraintLayout, or findRequiredViewAsType throws
    // IllegalStateException.
    target.mTouchPad = Utils.findRequiredViewAsType(source, R.id.touchCOntrol, "field 'mTouchPad'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouichPadControl target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTouchPad = null;
  }
}
