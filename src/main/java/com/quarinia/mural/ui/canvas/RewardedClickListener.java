/*
 * Click handler that reads the isRewarded preference flag and then shows the fragment's crop
 * dialog in every case.
 */
package com.quarinia.mural.ui.canvas;

import android.view.View;

import app.quarinia.PreferenceUtils;

class RewardedClickListener implements View.OnClickListener {
    final CanvasFragment activity;

    RewardedClickListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    public void onClick(View view) {
        PreferenceUtils.getFlag(activity.getActivity(), "isRewarded");
        activity.showCropDialog();
    }
}
