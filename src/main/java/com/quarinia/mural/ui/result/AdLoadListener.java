/*
 * Callback handed to MobileAds.initialize by the result activity; its completion handler is empty,
 * so nothing waits on initialization.
 */
package com.quarinia.mural.ui.result;

class AdLoadListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    final ObscuraGridResultActivity activity;

    AdLoadListener(ObscuraGridResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
