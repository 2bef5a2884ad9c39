// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem: the reward that
// AdMob hands to the app.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
