/*
 * On tap, calls openInfoAndFinish on the home activity it was built with, exactly as
 * HomeCameraClickListener does.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;

class HomeCameraIconClickListener implements View.OnClickListener {

    final ObscuraHomeActivity activity;

    HomeCameraIconClickListener(ObscuraHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.openInfoAndFinish();
    }
}
