package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class ShopRestoreClickListener implements View.OnClickListener {
    final ShopDialogueFragment fragment;

    ShopRestoreClickListener(ShopDialogueFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's listener must be set. It is notified before dismiss() runs on the fragment.
     */
    @Override
    public void onClick(View v) {
        this.fragment.listener.onWatchAd();
        this.fragment.dismiss();
    }
}
