// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served by any reachable registry).
// Only the members the app calls. A request carries nothing: no ad is ever loaded in this build.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
