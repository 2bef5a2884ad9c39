/*
 * Presents a Yandex Reward as an AdMob RewardItem by reading type and amount from the wrapped
 * reward on each call, with nothing stored besides the reward itself.
 */
package com.admob.mobileads.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.yandex.mobile.ads.rewarded.Reward;

final class RewardItemAdapter implements RewardItem {

    @NonNull
    private final Reward reward;

    RewardItemAdapter(@NonNull Reward reward) {
        this.reward = reward;
    }

    @Override
    public final String getType() {
        return reward.getType();
    }

    @Override
    public final int getAmount() {
        return reward.getAmount();
    }
}
