/*
 * A dialog fragment that registers as a touch listener; onTouch returns false, so it never
 * consumes an event and each one passes on.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TouichPadControl extends androidx.fragment.app.DialogFragment
    implements View.OnTouchListener {

  ConstraintLayout mTouchPad;

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }
}
