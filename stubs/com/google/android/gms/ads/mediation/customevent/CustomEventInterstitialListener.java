// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.customevent
// .CustomEventInterstitialListener: AdMob's listener of an interstitial adapter.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdLeftApplication();
}
