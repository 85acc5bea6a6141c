package com.quarinia.obscura.view.fragment.canvas;

import android.view.View;

/**
 * Reports confirmation to the dialog's listener before dismiss() is called on the dialog.
 */
class ExitConfirmListener implements View.OnClickListener {

    final ExitDialogueFragment fragment;

    ExitConfirmListener(ExitDialogueFragment exitDialogueFragment) {
        this.fragment = exitDialogueFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onYes();
        fragment.dismiss();
    }
}
