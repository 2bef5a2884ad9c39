/*
 * Loads a Yandex banner for AdMob's custom-event banner call. The JSON server parameter is parsed
 * into a block id, an optional size and a link option, and a BannerAdView is configured from them.
 * A BannerEventForwarder relays the view's events to AdMob's listener and hands it the view once
 * it loads. A server parameter that is null or not JSON ends the request with a failure to AdMob,
 * and no view is created.
 */
package com.admob.mobileads;

import android.content.Context;
import android.os.Bundle;

import com.admob.mobileads.banner.BannerEventForwarder;
import com.admob.mobileads.common.AdRequestErrorMapper;
import com.admob.mobileads.common.AdRequestFactory;
import com.admob.mobileads.common.ServerParameters;
import com.admob.mobileads.common.ServerParametersParser;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.json.JSONException;

/**
 * The banner adapter that AdMob loads by class name: loads a Yandex banner for the block that the
 * JSON server parameter names.
 */
public final class YandexBanner implements CustomEventBanner {

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener,
            String serverParameter, com.google.android.gms.ads.AdSize size,
            MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        final ServerParameters parameters;
        try {
            parameters = ServerParametersParser.parse(serverParameter);
        } catch (JSONException e) {
            // The parse error's message becomes an ad request error, then converted to an AdMob
            // error code the same way SDK load failures are.
            listener.onAdFailedToLoad(AdRequestErrorMapper.toAdMobErrorCode(AdRequestErrorMapper.createError(e.getMessage())));
            return;
        }
        AdSize adSize = parameters.getAdSize();
        // The server size wins only when both adWidth and adHeight parse as integers: "320" and
        // "50" give 320x50, while a missing adHeight falls back to the size AdMob requested.
        if (adSize == null) {
            adSize = new AdSize(size.getWidth(), size.getHeight());
        }
        BannerAdView bannerAdView = new BannerAdView(context);
        bannerAdView.setBlockId(parameters.getBlockId());
        bannerAdView.setAdSize(adSize);
        bannerAdView.shouldOpenLinksInApp(parameters.shouldOpenLinksInApp());
        // Set before loadAd so the load result reaches the forwarder.
        bannerAdView.setBannerAdEventListener(new BannerEventForwarder(bannerAdView, listener));
        bannerAdView.loadAd(AdRequestFactory.createAdRequest(mediationAdRequest));
    }
}
