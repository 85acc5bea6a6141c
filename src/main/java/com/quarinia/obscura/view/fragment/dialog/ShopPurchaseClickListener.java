package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;

class ShopPurchaseClickListener implements View.OnClickListener {
    final ShopDialogueFragment fragment;

    ShopPurchaseClickListener(ShopDialogueFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's listener must be set. It is notified before dismiss() runs on the fragment.
     */
    @Override
    public void onClick(View v) {
        this.fragment.listener.onKeep();
        this.fragment.dismiss();
    }
}
