package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

/**
 * Reports cancellation to the dialog's listener before dismiss() is called on the dialog.
 */
class ExitCancelListener implements View.OnClickListener {

  final ExitDialogueFragment target;

  ExitCancelListener(ExitDialogueFragment exitDialogueFragment) {
    this.target = exitDialogueFragment;
  }

  @Override
  public void onClick(View v) {
    target.listener.onNo();
    target.dismiss();
  }
}
