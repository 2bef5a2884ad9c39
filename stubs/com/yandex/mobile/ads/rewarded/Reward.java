// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.rewarded.Reward: what a rewarded ad grants.
package com.yandex.mobile.ads.rewarded;

public final class Reward {
    private final int amount;
    private final String type;

    Reward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
