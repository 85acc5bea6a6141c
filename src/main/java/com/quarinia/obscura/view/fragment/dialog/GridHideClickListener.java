/*
 * Handles a click by calling exportImage on the grid preview fragment with false, where the show
 * listener passes true.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class GridHideClickListener implements View.OnClickListener {
    final GirdPreviewFragment fragment;

    GridHideClickListener(GirdPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.exportImage(false);
    }
}
