/*
 * Opens the filter tool for the current model only once a second image exists; while
 * imageModel.target is null it shows an upload toast and the listener is not called.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.view.View;
import android.widget.Toast;

class HomeFilterClickListener implements View.OnClickListener {
  final ImageDoubleExposureHomeFragment fragment;

  HomeFilterClickListener(ImageDoubleExposureHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.imageModel.target == null) {
      Toast.makeText(fragment.getActivity(), "Please upload an image", Toast.LENGTH_LONG).show();
    } else {
      fragment.listener.onModelToolChosen(fragment.imageModel, "FILTER");
    }
  }
}
