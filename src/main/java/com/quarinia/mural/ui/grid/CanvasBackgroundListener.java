/*
 * Applies the activity's shared background state to every grid cell once a color or texture is
 * chosen, then collapses the options sheet.
 */
package com.quarinia.mural.ui.grid;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quarinia.obscura.view.fragment.dialog.ColorPickerFragment;

class CanvasBackgroundListener implements ColorPickerFragment.TextureSelectorListener {
    final ObscuraGridLayoutActivity activity;

    CanvasBackgroundListener(ObscuraGridLayoutActivity obscuraGridLayoutActivity) {
        activity=obscuraGridLayoutActivity;
    }

    @Override
    public void onTextureSelected() {
        // Walks indices 0 through itemCount minus 1, so an empty grid only collapses the sheet.
        for (int i = 0; i < activity.gridAdapter.getItemCount(); i++) {
            activity.gridAdapter.setLayer(activity.canvasBackground, i);
        }
        activity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
