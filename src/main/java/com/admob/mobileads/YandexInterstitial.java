/*
 * Loads a Yandex interstitial for AdMob's custom-event interstitial call and keeps it in a field
 * so that a later showInterstitial can show it. An InterstitialEventForwarder wraps AdMob's
 * listener and does two jobs: it is the Yandex ad's event listener, and it also receives the
 * failure when the server parameter does not parse.
 */
package com.admob.mobileads;

import android.content.Context;
import android.os.Bundle;

import com.admob.mobileads.common.AdRequestErrorMapper;
import com.admob.mobileads.common.AdRequestFactory;
import com.admob.mobileads.common.ServerParametersParser;
import com.admob.mobileads.interstitial.InterstitialEventForwarder;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.json.JSONException;

/**
 * The interstitial adapter that AdMob loads by class name: loads a Yandex interstitial for the
 * block that the JSON server parameter names, and shows it when AdMob asks.
 */
public final class YandexInterstitial implements CustomEventInterstitial {

    /**
     * Set only after the server parameter parses, so it stays unset when parsing fails.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener,
            String serverParameter, MediationAdRequest mediationAdRequest,
            Bundle customEventExtras) {
        InterstitialEventForwarder forwarder = new InterstitialEventForwarder(listener);
        final String blockId;
        try {
            blockId = ServerParametersParser.parse(serverParameter).getBlockId();
        } catch (JSONException e) {
            // Reported through the forwarder, like a load error from the SDK, and the method
            // returns without creating an ad.
            forwarder.onAdFailedToLoad(AdRequestErrorMapper.createError(e.getMessage()));
            return;
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setBlockId(blockId);
        interstitialAd.setInterstitialAdEventListener(forwarder);
        interstitialAd.loadAd(AdRequestFactory.createAdRequest(mediationAdRequest));
    }

    @Override
    public void showInterstitial() {
        // Needs requestInterstitialAd to have created the ad first.
        interstitialAd.show();
    }
}
