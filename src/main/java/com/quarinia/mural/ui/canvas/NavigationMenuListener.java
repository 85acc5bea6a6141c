/*
 * Routes drawer menu choices to the canvas fragment. Home and layout both go through the exit
 * dialog with a tag naming the destination, and export opens the crop dialog. The remaining items
 * reset the canvas, open the watermark dialog with its tag, or show the tutorial.
 */
package com.quarinia.mural.ui.canvas;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.quarinia.mural.R;

import app.quarinia.PreferenceUtils;

// This class is used for navigation menu
class NavigationMenuListener implements NavigationView.OnNavigationItemSelectedListener {

    final CanvasFragment canvasScreen;

    NavigationMenuListener(CanvasFragment context) {
        this.canvasScreen = context;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {


        // Item ids not listed here fall through with no action.
        switch (menuItem.getItemId()) {
            case R.id.navigate_home:
                canvasScreen.showExitDialog("HOME");
                break;
            case R.id.navigate_layout:
                canvasScreen.showExitDialog("LAYOUT");
                break;
            case R.id.export:
                PreferenceUtils.getFlag(canvasScreen.getContext(), "isRewarded");
                canvasScreen.showCropDialog();
                break;
            case R.id.reset_canvas:
                canvasScreen.clearCanvas();
                break;
            case R.id.remove_watermark:
                canvasScreen.showWatermarkDialog("WATERMARK");
                break;
            case R.id.help:
                canvasScreen.showTutorial();
                break;
        }


        // Returning false tells NavigationView not to show the item as selected, so no drawer
        // entry stays checked after any choice.
        return false;
    }
}
