/*
 * Handles the exit dialog's answers: No finishes the grid activity, while onYes performs no
 * action.
 */
package com.quarinia.mural.ui.grid;

import com.quarinia.obscura.view.fragment.canvas.ExitDialogueFragment;

class ExitListener implements ExitDialogueFragment.ExitDialogueListener {
    final ObscuraGridLayoutActivity activity;

    ExitListener(ObscuraGridLayoutActivity obscuraGridLayoutActivity) {
        activity=obscuraGridLayoutActivity;
    }

    @Override
    public void onYes() {
    }

    @Override
    public void onNo() {
        activity.finish();
    }
}
