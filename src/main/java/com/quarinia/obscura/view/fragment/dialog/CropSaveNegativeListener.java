package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class CropSaveNegativeListener implements View.OnClickListener {

  final CropSaveDialogue owner;

  CropSaveNegativeListener(CropSaveDialogue owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // owner.listener must be set before the click, or this throws NullPointerException before dismiss()
    // is reached.
    owner.listener.onCancel();
    owner.dismiss();
  }
}
