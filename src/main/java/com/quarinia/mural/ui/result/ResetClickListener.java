/*
 * Click handler for the reset button; each tap calls openSplash, which restarts at the splash
 * screen in a fresh task.
 */
package com.quarinia.mural.ui.result;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final ObscuraGridResultActivity activity;

    ResetClickListener(ObscuraGridResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSplash();
    }
}
