package com.admob.mobileads;

import android.content.Context;
import android.os.Bundle;

import com.admob.mobileads.a.yama;
import com.admob.mobileads.b.yamb;
import com.admob.mobileads.b.yamc;
import com.admob.mobileads.b.yamd;
import com.admob.mobileads.b.yame;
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
        final yamb parameters;
        try {
            parameters = yamc.a(serverParameter);
        } catch (JSONException e) {
            listener.onAdFailedToLoad(yame.a(yame.a(e.getMessage())));
            return;
        }
        AdSize adSize = parameters.c();
        if (adSize == null) {
            adSize = new AdSize(size.getWidth(), size.getHeight());
        }
        BannerAdView bannerAdView = new BannerAdView(context);
        bannerAdView.setBlockId(parameters.a());
        bannerAdView.setAdSize(adSize);
        bannerAdView.shouldOpenLinksInApp(parameters.b());
        bannerAdView.setBannerAdEventListener(new yama(bannerAdView, listener));
        bannerAdView.loadAd(yamd.a(mediationAdRequest));
    }
}
