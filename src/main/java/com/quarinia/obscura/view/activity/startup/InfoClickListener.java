/*
 * Starts ObscuraInfoActivity from the splash activity when the info icon is tapped; the splash
 * activity is not finished, so it stays beneath the info screen.
 */
package com.quarinia.obscura.view.activity.startup;

import android.content.Intent;
import android.view.View;

import com.quarinia.obscura.view.activity.ObscuraInfoActivity;

class InfoClickListener implements View.OnClickListener {

    final ObscuraSplashActivity activity;

    InfoClickListener(ObscuraSplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, ObscuraInfoActivity.class);
        activity.startActivity(intent);
    }
}
