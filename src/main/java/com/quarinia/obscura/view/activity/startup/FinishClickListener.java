/*
 * Closes the gallery activity it was built with when its view is tapped, by calling finish on it.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ObscuraGalleryActivity activity;

    FinishClickListener(ObscuraGalleryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
       activity.finish();
    }
}
