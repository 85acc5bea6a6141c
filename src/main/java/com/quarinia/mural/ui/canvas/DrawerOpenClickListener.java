package com.quarinia.mural.ui.canvas;

import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final CanvasFragment activity;

    DrawerOpenClickListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    /**
     * Passes 3 to drawerLayout.openDrawer; DrawerCloseClickListener passes the same 3.
     */
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(3);
    }
}
