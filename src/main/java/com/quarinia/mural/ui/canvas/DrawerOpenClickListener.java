/*
 * Click handler that opens the fragment's drawer from the left edge, using absolute Gravity.LEFT
 * and not a layout-relative start.
 */
package com.quarinia.mural.ui.canvas;

import android.view.Gravity;
import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final CanvasFragment fragment;

    DrawerOpenClickListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    public void onClick(View view) {
        fragment.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
