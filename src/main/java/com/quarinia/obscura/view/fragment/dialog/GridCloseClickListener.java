package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class GridCloseClickListener implements View.OnClickListener {
    final GirdPreviewFragment fragment;

    GridCloseClickListener(GirdPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only dismiss runs here, and no listener is told anything.
        fragment.dismiss();
    }
}
