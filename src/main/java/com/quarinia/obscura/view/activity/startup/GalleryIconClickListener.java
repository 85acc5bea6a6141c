/*
 * On tap, hands the gallery activity's current selection to its imageAdapter through
 * submitSelection, and does nothing while that adapter is null.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;

class GalleryIconClickListener implements View.OnClickListener {

    final ObscuraGalleryActivity activity;

    GalleryIconClickListener(ObscuraGalleryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if(activity.imageAdapter!=null)
            activity.imageAdapter.submitSelection();
    }
}
