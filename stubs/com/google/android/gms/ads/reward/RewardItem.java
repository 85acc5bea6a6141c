// Stand-in for com.google.android.gms.ads.reward.RewardItem (Google Mobile Ads SDK).
// The stand-in never rewards, so no RewardItem is ever created by it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
