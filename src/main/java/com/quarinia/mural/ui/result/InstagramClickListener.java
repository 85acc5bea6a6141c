/*
 * Click handler for the result screen's Instagram button; each tap calls the activity's
 * openInstagram, which opens the app or website.
 */
package com.quarinia.mural.ui.result;

import android.view.View;

class InstagramClickListener implements View.OnClickListener {
    final ObscuraGridResultActivity activity;

    InstagramClickListener(ObscuraGridResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openInstagram();
    }
}
