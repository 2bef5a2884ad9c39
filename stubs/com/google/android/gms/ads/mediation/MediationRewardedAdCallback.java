// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.MediationRewardedAdCallback:
// AdMob's listener of a shown rewarded ad.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onAdOpened();

    void onAdClosed();

    void onVideoStart();

    void reportAdClicked();

    void onUserEarnedReward(RewardItem rewardItem);
}
