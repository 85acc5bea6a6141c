/*
 * Click handler for the save button; it shows the interstitial if one has loaded, then starts the
 * background save of all tiles.
 */
package com.quarinia.mural.ui.result;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ObscuraGridResultActivity activity;

    SaveClickListener(ObscuraGridResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.showInterstitial();
        activity.saveImages();
    }
}
