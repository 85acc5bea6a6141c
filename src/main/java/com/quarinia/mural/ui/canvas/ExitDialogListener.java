package com.quarinia.mural.ui.canvas;

import com.quarinia.obscura.view.fragment.canvas.ExitDialogueFragment;

class ExitDialogListener implements ExitDialogueFragment.ExitDialogueListener {
    final CanvasFragment activity;
    final String destination;

    ExitDialogListener(CanvasFragment canvasFragment, String str) {
        activity = canvasFragment;
        destination = str;
    }

    @Override
    public void onYes() {
    }

    /**
     * The destination goes to onLeave, where only "HOME" and "LAYOUT" lead anywhere.
     */
    @Override
    public void onNo() {
        activity.listener.onLeave(destination);
    }
}
