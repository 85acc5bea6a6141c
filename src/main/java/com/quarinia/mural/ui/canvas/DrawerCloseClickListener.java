package com.quarinia.mural.ui.canvas;

import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener {
    final CanvasFragment activity;

    DrawerCloseClickListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    /**
     * Passes 3 to drawerLayout.closeDrawer, matching the value DrawerOpenClickListener uses.
     */
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(3);
    }
}
