/*
 * Applies the activity's shared background state to the selected cell only, once a color is
 * chosen, then collapses the options sheet.
 */
package com.quarinia.mural.ui.grid;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quarinia.obscura.view.fragment.dialog.ColorPickerFragment;

class FillColorListener implements ColorPickerFragment.TextureSelectorListener {
    final ObscuraGridLayoutActivity activity;

    FillColorListener(ObscuraGridLayoutActivity obscuraGridLayoutActivity) {
        activity=obscuraGridLayoutActivity;
    }

    @Override
    public void onTextureSelected() {
        // onSelect only opens this picker when selectedIndex is not -1.
        activity.gridAdapter.setLayer(activity.canvasBackground, activity.selectedIndex);
        activity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
