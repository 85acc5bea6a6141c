package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final SaveDialogueFargment fragment;

    ShareClickListener(SaveDialogueFargment dialog) {
        this.fragment = dialog;
    }

    /**
     * The listener must be set. It is notified before dismiss() runs on the dialog.
     */
    @Override
    public void onClick(View v) {
        this.fragment.listener.onDiscard();
        this.fragment.dismiss();
    }
}
