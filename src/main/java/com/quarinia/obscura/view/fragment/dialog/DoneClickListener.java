package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class DoneClickListener implements View.OnClickListener {

  final ColorPickerFragment owner;

  DoneClickListener(ColorPickerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // owner.listener must be set through setListener first, or this throws NullPointerException.
    owner.listener.onTextureSelected();
    owner.dismiss();
  }
}
