// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served by any reachable registry).
// A plain empty container: loadAd never fills it with an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is served in this build; the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
