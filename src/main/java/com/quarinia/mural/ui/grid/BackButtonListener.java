/*
 * Routes taps on the grid screen's back button to the activity's exit dialog instead of closing
 * the screen directly.
 */
package com.quarinia.mural.ui.grid;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final ObscuraGridLayoutActivity activity;

    BackButtonListener(ObscuraGridLayoutActivity obscuraGridLayoutActivity) {
        activity=obscuraGridLayoutActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showExitDialog();
    }
}
