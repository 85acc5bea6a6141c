/*
 * Back button handler for the grid selection screen; it finishes the activity, so no grid choice
 * is passed onward.
 */
package com.quarinia.mural.ui.girdselector;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final GridSelectionActivity activity;

    BackClickListener(GridSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
