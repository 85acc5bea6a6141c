/*
 * Forwards a tap to the home activity's openInfoAndFinish, the same single call that
 * HomeCameraIconClickListener makes.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;

class HomeCameraClickListener implements View.OnClickListener {

    final ObscuraHomeActivity activity;

    HomeCameraClickListener(ObscuraHomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.openInfoAndFinish();
    }
}
