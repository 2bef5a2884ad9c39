// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAd: a loaded native ad.
// Bound to its views, it puts its texts and rating in them and reports an impression once its ad
// view is in a window; a click on any asset view opens the ad's link outside the app.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

public final class NativeAd {
    private final NativeAdAssets assets;
    private NativeAdEventListener listener;

    NativeAd(NativeAdAssets assets) {
        this.assets = assets;
    }

    public NativeAdAssets getAdAssets() {
        return assets;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void bindNativeAd(NativeAdViewBinder binder) {
        for (Map.Entry<String, View> asset : binder.assetViews.entrySet()) {
            View view = asset.getValue();
            String text = assets.texts.get(asset.getKey());
            // Only texts and the rating are filled in; image views stay empty, whereas Yandex also
            // sets images.
            if (text != null && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            if (view instanceof Rating) {
                ((Rating) view).setRating(assets.getRating());
            }
            view.setOnClickListener(clicked -> {
                listener.onAdClicked();
                listener.onLeftApplication();
            });
        }
        if (binder.nativeAdView.isAttachedToWindow()) {
            listener.onImpression();
            return;
        }
        binder.nativeAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                listener.onImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
