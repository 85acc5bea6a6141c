package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SaveDialogueFargment fragment;

    SaveClickListener(SaveDialogueFargment dialog) {
        this.fragment = dialog;
    }

    /**
     * The listener must be set. It is notified before dismiss() runs on the dialog.
     */
    @Override
    public void onClick(View v) {
        this.fragment.listener.onSave();
        this.fragment.dismiss();
    }
}
