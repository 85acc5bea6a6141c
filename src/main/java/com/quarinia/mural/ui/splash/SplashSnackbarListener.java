/*
 * Action listener for the splash error Snackbar. Tapping the action already dismisses the bar, and
 * onClick adds nothing.
 */
package com.quarinia.mural.ui.splash;

import android.view.View;

class SplashSnackbarListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashSnackbarListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
