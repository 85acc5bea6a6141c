// Stand-in for com.google.android.gms.ads.reward.RewardedVideoAd (Google Mobile Ads SDK, not served by any
// reachable registry). No ad ever loads: isLoaded() is false, show() does nothing, no reward is ever given,
// and every loadAd is answered with onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing to show: an ad is never loaded. */
    public void show() {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    /** Drops the listener, as the app calls this from onDestroy. */
    public void destroy(Context context) {
        listener = null;
    }
}
