/*
 * Relays a Yandex banner view's events to AdMob's custom-event banner listener, renaming them
 * where the two differ, and hands the view to AdMob once it loads.
 */
package com.admob.mobileads.banner;

import androidx.annotation.NonNull;

import com.admob.mobileads.common.AdRequestErrorMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;

public final class BannerEventForwarder implements BannerAdEventListener {

    @NonNull
    private final BannerAdView bannerAdView;
    @NonNull
    private final CustomEventBannerListener listener;
    @NonNull
    private final AdRequestErrorMapper errorMapper;

    public BannerEventForwarder(@NonNull BannerAdView bannerAdView, @NonNull CustomEventBannerListener listener) {
        this.bannerAdView = bannerAdView;
        this.listener = listener;
        this.errorMapper = new AdRequestErrorMapper();
    }

    @Override
    public final void onReturnedToApplication() {
        // The user returning to the app is reported to AdMob as the ad closing.
        this.listener.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
        this.listener.onAdFailedToLoad(AdRequestErrorMapper.toAdMobErrorCode(adRequestError));
    }

    @Override
    public final void onLeftApplication() {
        // Leaving the app is reported to AdMob as two events, a click and then the leave, in that
        // order.
        this.listener.onAdClicked();
        this.listener.onAdLeftApplication();
    }

    @Override
    public final void onAdLoaded() {
        // AdMob receives the view given to the constructor, so that must be the view being loaded.
        this.listener.onAdLoaded(this.bannerAdView);
    }
}
