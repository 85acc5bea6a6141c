/*
 * Click listener that ObscuraSplashActivity.setupViews registers on the grid icon, keeping a
 * reference to that activity.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;

class GridClickListener implements View.OnClickListener {

    final ObscuraSplashActivity activity;

    GridClickListener(ObscuraSplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

    }
}
