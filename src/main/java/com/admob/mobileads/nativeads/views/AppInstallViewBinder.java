package com.admob.mobileads.nativeads.views;

import static com.admob.mobileads.nativeads.views.ViewFinder.findViewOfType;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

/**
 * Collects the views of an AdMob app install ad view into NativeAdAssets for rendering a Yandex
 * ad.
 */
public final class AppInstallViewBinder {

    @NonNull
    private final AssetViewLookup lookup;

    /**
     * Creates a binder that looks up asset views by the ids in {@code extras}.
     *
     * @param extras asset view ids keyed by asset name
     */
    public AppInstallViewBinder(@NonNull Bundle extras) {
        lookup = new AssetViewLookup(extras);
    }

    /**
     * Find views by ids set in the {@code extras}. Returns a {@link NativeAdAssets} instance
     * which stores references to all found views.
     *
     * @param nativeAppInstallAdView a view with required views defined
     * @return the collected assets
     */
    @NonNull
    public final NativeAdAssets bind(@NonNull NativeAppInstallAdView nativeAppInstallAdView) {
        // Standard assets come from the AdMob view getters; a missing view or one of the wrong
        // type becomes null.
        final TextView body = findViewOfType(nativeAppInstallAdView.getBodyView(), TextView.class);
        final TextView callToAction =
                findViewOfType(nativeAppInstallAdView.getCallToActionView(), TextView.class);
        final TextView store = findViewOfType(nativeAppInstallAdView.getStoreView(), TextView.class);
        final ImageView icon = findViewOfType(nativeAppInstallAdView.getIconView(), ImageView.class);
        final ImageView image = findViewOfType(nativeAppInstallAdView.getImageView(), ImageView.class);
        final TextView price = findViewOfType(nativeAppInstallAdView.getPriceView(), TextView.class);
        final TextView headline = findViewOfType(nativeAppInstallAdView.getHeadlineView(), TextView.class);

        // Yandex-only assets have no AdMob getter, so their ids are read from extras by asset
        // name.
        final View ageAsset = lookup.findView(nativeAppInstallAdView, "age");
        final View feedbackAsset = lookup.findView(nativeAppInstallAdView, "feedback");
        final View reviewCountAsset = lookup.findView(nativeAppInstallAdView, "review_count");
        final View sponsoredAsset = lookup.findView(nativeAppInstallAdView, "sponsored");
        final View warningAsset = lookup.findView(nativeAppInstallAdView, "warning");

        // Every asset is optional, so the builder accepts nulls and the result may hold any subset
        // of views.
        return new NativeAdAssets.Builder()
                .setAge(findViewOfType(ageAsset, TextView.class))
                .setFeedback(findViewOfType(feedbackAsset, TextView.class))
                .setRating(lookup.findRatingView(nativeAppInstallAdView))
                .setReviewCount(findViewOfType(reviewCountAsset, TextView.class))
                .setSponsored(findViewOfType(sponsoredAsset, TextView.class))
                .setWarning(findViewOfType(warningAsset, TextView.class))
                .setBody(body)
                .setCallToAction(callToAction)
                .setStore(store)
                .setIcon(icon)
                .setImage(image)
                .setPrice(price)
                .setHeadline(headline)
                .build();
    }
}
