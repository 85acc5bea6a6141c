/*
 * Receives callbacks from the grid preview dialog: sharing shows a snackbar, and edited preview
 * data replaces both the activity's current item and the selected cell's item.
 */
package com.quarinia.mural.ui.grid;

import app.model.ImageItem;

import com.quarinia.obscura.view.fragment.dialog.GirdPreviewFragment;

class GridPreviewListener implements GirdPreviewFragment.PreviewListener {
    final ObscuraGridLayoutActivity activity;
    GridPreviewListener(ObscuraGridLayoutActivity obscuraGridLayoutActivity) {
        activity=obscuraGridLayoutActivity;
    }

    @Override
    public void onShared() {
        activity.showErrorSnackbar("Item is shared");
    }

    @Override
    public void onPreviewDataChanged(ImageItem canvasModel) {
        // The activity field is updated too, so later options such as Canvas or Preview start from
        // the edited item.
        activity.canvasModel=canvasModel;
        activity.gridAdapter.setCanvasItem(activity.selectedIndex, canvasModel);
    }
}
