/*
 * Relays interstitial events from the Yandex ad SDK to an AdMob custom-event listener, translating
 * each callback to its AdMob counterpart: shown becomes opened, dismissed becomes closed, and a
 * load error is turned into an AdMob error code by AdRequestErrorMapper.
 */
package com.admob.mobileads.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.admob.mobileads.common.AdRequestErrorMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

public final class InterstitialEventForwarder implements InterstitialAdEventListener {

    @NonNull
    private final CustomEventInterstitialListener listener;
    @NonNull
    private final AdRequestErrorMapper errorMapper;

    public InterstitialEventForwarder(@NonNull final CustomEventInterstitialListener listener) {
        this.listener = listener;
        // Created but never read; error mapping goes through the static AdRequestErrorMapper.toAdMobErrorCode call.
        errorMapper = new AdRequestErrorMapper();
    }

    @Override
    public final void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(@Nullable final AdRequestError adRequestError) {
        listener.onAdFailedToLoad(AdRequestErrorMapper.toAdMobErrorCode(adRequestError));
    }

    @Override
    public final void onAdShown() {
        listener.onAdOpened();
    }

    @Override
    public final void onAdDismissed() {
        listener.onAdClosed();
    }

    @Override
    public final void onLeftApplication() {
        // Leaving the application is reported to AdMob as a click first and then as leaving the
        // app, so the listener sees both events in that order.
        listener.onAdClicked();
        listener.onAdLeftApplication();
    }

    /**
     * Nothing is forwarded when the user returns to the application.
     */
    @Override
    public final void onReturnedToApplication() {
    }
}
