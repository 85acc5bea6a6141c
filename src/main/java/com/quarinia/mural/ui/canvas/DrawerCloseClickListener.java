/*
 * Click handler that closes the fragment's drawer on the left; Gravity.LEFT means the left edge
 * even in right-to-left layouts.
 */
package com.quarinia.mural.ui.canvas;

import android.view.Gravity;
import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener {
    final CanvasFragment fragment;

    DrawerCloseClickListener(CanvasFragment canvasFragment) {
        fragment = canvasFragment;
    }

    public void onClick(View view) {
        fragment.drawerLayout.closeDrawer(Gravity.LEFT);
    }
}
