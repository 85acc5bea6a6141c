/*
 * Done button handler. It opens the grid layout screen when the activity's isFrom source is
 * present and not CANVAS, and opens the gallery picker when the source is CANVAS or null.
 */
package com.quarinia.mural.ui.girdselector;

import android.view.View;

class DoneClickListener implements View.OnClickListener {

    final GridSelectionActivity activity;

    DoneClickListener(GridSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.launchSource != null &&
                !activity.launchSource.equals("CANVAS")) {
            activity.openGridLayout();
        } else {
            activity.openGallery();
        }
    }
}
