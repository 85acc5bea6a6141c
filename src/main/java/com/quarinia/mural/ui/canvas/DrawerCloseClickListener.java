package com.quarinia.mural.ui.canvas;

import android.view.Gravity;
import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener {
    final CanvasFragment activity;

    DrawerCloseClickListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
    }
}
