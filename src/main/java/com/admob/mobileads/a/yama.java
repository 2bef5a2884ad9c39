package com.admob.mobileads.a;

import androidx.annotation.NonNull;

import com.admob.mobileads.b.yame;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Translates Yandex banner events into AdMob custom event callbacks for the same banner view.
 */
public final class yama implements BannerAdEventListener {

    @NonNull
    private final BannerAdView a;
    @NonNull
    private final CustomEventBannerListener b;
    @NonNull
    private final yame c;

    public yama(@NonNull BannerAdView bannerAdView, @NonNull CustomEventBannerListener customEventBannerListener) {
        this.a = bannerAdView;
        this.b = customEventBannerListener;
        this.c = new yame();
    }

    @Override
    public final void onReturnedToApplication() {
        this.b.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
        // The Yandex error code is mapped to an AdMob error code before reporting.
        this.b.onAdFailedToLoad(yame.a(adRequestError));
    }

    @Override
    public final void onLeftApplication() {
        this.b.onAdClicked();
        this.b.onAdLeftApplication();
    }

    @Override
    public final void onAdLoaded() {
        this.b.onAdLoaded(this.a);
    }
}
