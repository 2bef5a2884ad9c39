// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.rewarded.RewardedAd. With no network, a
// load answers at once: loaded when a block id is set, else failed as an invalid request. Shown,
// the ad is a full-screen dialog: showing reports shown and then its reward (the stand-in's ad
// grants 10 "coins"), dismissing it dismissed, and a click on it leaves the app for its link.
package com.yandex.mobile.ads.rewarded;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public final class RewardedAd {
    private final Context context;
    private String blockId;
    private RewardedAdEventListener listener;

    public RewardedAd(Context context) {
        this.context = context;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (blockId == null || blockId.isEmpty()) {
            listener.onAdFailedToLoad(
                    new AdRequestError(AdRequestError.Code.INVALID_REQUEST, "Block id is not set"));
        } else {
            listener.onAdLoaded();
        }
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View content = new View(context);
        content.setOnClickListener(view -> listener.onLeftApplication());
        dialog.setContentView(content);
        dialog.setOnDismissListener(dismissed -> listener.onAdDismissed());
        dialog.show();
        listener.onAdShown();
        // The reward comes at once here, unlike the SDK, which grants it only after the ad is
        // watched.
        listener.onRewarded(new Reward(10, "coins"));
    }
}
