/*
 * CLOSE action handler for the grid screen's snackbar; its click does no work and leaves dismissal
 * to the snackbar itself.
 */
package com.quarinia.mural.ui.girdselector;

import android.view.View;

class SnackbarDismissListener implements View.OnClickListener {

    final GridSelectionActivity activity;

    SnackbarDismissListener(GridSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
