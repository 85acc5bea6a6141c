/*
 * Handles a click by calling exportImage on the grid preview fragment with true, where the hide
 * listener passes false.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class GridShowClickListener implements View.OnClickListener {
    final GirdPreviewFragment fragment;

    GridShowClickListener(GirdPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.exportImage(true);
    }
}
