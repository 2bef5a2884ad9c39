/*
 * Relays rewarded ad events from the Yandex SDK to AdMob mediation callbacks. A successful load
 * hands the ad to the load callback, and the ad callback it returns is kept for the later show,
 * click, dismiss and reward events. Until onAdLoaded has run, or if onSuccess returned null, those
 * events are dropped by the null checks.
 */
package com.admob.mobileads.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

public final class RewardedEventForwarder implements RewardedAdEventListener {

    @NonNull
    private final MediationRewardedAd rewardedAd;
    @NonNull
    private MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;
    @Nullable
    private MediationRewardedAdCallback adCallback;

    public RewardedEventForwarder(
            @NonNull final MediationRewardedAd rewardedAd,
            @NonNull final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback) {
        this.rewardedAd = rewardedAd;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdLoaded() {
        // The returned callback is the only channel for later events, so it must be stored before
        // any show-time event arrives.
        adCallback = loadCallback.onSuccess(rewardedAd);
    }

    @Override
    public final void onAdFailedToLoad(@Nullable AdRequestError error) {
        if (error != null) {
            loadCallback.onFailure(error.getDescription());
        } else {
            // A null error still reports a failure, with a fixed message instead of a description.
            loadCallback.onFailure("Failed to load ad");
        }
    }

    @Override
    public final void onAdDismissed() {
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public final void onAdShown() {
        if (adCallback != null) {
            // Showing the ad is reported as both opened and video started, in that order.
            adCallback.onAdOpened();
            adCallback.onVideoStart();
        }
    }

    @Override
    public final void onLeftApplication() {
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public final void onReturnedToApplication() {
    }

    @Override
    public final void onRewarded(@NonNull Reward reward) {
        if (adCallback != null) {
            adCallback.onUserEarnedReward(new RewardItemAdapter(reward));
        }
    }
}
