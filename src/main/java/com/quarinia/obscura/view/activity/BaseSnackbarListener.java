/*
 * Action listener for ObscuraBaseActivity's error Snackbar. Tapping the action already dismisses
 * the bar, and onClick adds nothing.
 */
package com.quarinia.obscura.view.activity;

import android.view.View;

class BaseSnackbarListener implements View.OnClickListener {
    final ObscuraBaseActivity activity;

    BaseSnackbarListener(ObscuraBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
