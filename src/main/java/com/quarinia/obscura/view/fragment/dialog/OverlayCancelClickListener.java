package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class OverlayCancelClickListener implements View.OnClickListener {
    final OverlayControlFragment fragment;

    OverlayCancelClickListener(OverlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog closes; changes already reported to the listener stay.
        fragment.dismiss();
    }
}
