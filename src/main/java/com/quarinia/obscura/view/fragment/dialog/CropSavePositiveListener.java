package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class CropSavePositiveListener implements View.OnClickListener {

  final CropSaveDialogue owner;

  CropSavePositiveListener(CropSaveDialogue owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // owner.listener must be set before the click, or this throws NullPointerException before dismiss()
    // is reached.
    owner.listener.onSave();
    owner.dismiss();
  }
}
