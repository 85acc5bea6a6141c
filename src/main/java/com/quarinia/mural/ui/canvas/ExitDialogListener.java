package com.quarinia.mural.ui.canvas;

import com.quarinia.obscura.view.fragment.canvas.ExitDialogueFragment;

class ExitDialogListener implements ExitDialogueFragment.ExitDialogueListener {
    final CanvasFragment fragment;
    final String destination;

    ExitDialogListener(CanvasFragment canvasFragment, String destination) {
        fragment = canvasFragment;
        this.destination = destination;
    }

    @Override
    public void onYes() {
    }

    /**
     * The destination goes to onLeave, where only "HOME" and "LAYOUT" lead anywhere.
     */
    @Override
    public void onNo() {
        fragment.listener.onLeave(destination);
    }
}
