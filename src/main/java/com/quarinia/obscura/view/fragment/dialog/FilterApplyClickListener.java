package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class FilterApplyClickListener implements View.OnClickListener {
    final FilterSeekBarDialogueFragment fragment;

    FilterApplyClickListener(FilterSeekBarDialogueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener hears about the apply before dismiss runs on the fragment.
        fragment.listener.onApply();
        fragment.dismiss();
    }
}
