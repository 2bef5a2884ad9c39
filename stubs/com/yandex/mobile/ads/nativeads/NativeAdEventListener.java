// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAdEventListener.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {
    void onAdClicked();

    void onLeftApplication();

    void onImpression();
}
