package com.quarinia.mural.ui.canvas;

import android.view.Gravity;
import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final CanvasFragment activity;

    DrawerOpenClickListener(CanvasFragment canvasFragment) {
        activity = canvasFragment;
    }

    public void onClick(View view) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
