package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

/**
 * Goes back from the texture selector to the home panel.
 */
class HomePanelClickListener implements View.OnClickListener {

  final ColorPickerFragment owner;

  HomePanelClickListener(ColorPickerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.populateHome();
  }
}
