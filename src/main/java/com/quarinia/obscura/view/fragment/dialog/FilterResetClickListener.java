package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class FilterResetClickListener implements View.OnClickListener {
    final FilterSeekBarDialogueFragment fragment;

    FilterResetClickListener(FilterSeekBarDialogueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener hears about the reset before dismiss runs on the fragment.
        fragment.listener.onCancel();
        fragment.dismiss();
    }
}
