// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.UnifiedNativeAdMapper: the
// mapper of a unified native ad, and the hook AdMob calls once it shows the ad in its view.
package com.google.android.gms.ads.mediation;

import android.view.View;

import java.util.Map;

public class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private String advertiser;
    private String store;
    private String price;
    private Double starRating;

    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final String getStore() {
        return store;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    /** Called by AdMob with the ad view that shows this ad and its asset views by name. */
    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
            Map<String, View> nonclickableAssetViews) {
    }
}
