/*
 * Collects the views of an AdMob unified native ad layout into a NativeAdAssets bundle. Views that
 * the AdMob view exposes through its getters, such as body, headline and icon, are read from them,
 * and the remaining assets are found by id through an AssetViewLookup built from the extras
 * Bundle. Every view passes through ViewFinder.findViewOfType, so a missing view or one of the
 * wrong class ends up as null in the result instead of raising an error.
 */
package com.admob.mobileads.nativeads.views;

import static com.admob.mobileads.nativeads.views.ViewFinder.findViewOfType;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class UnifiedViewBinder {

    @NonNull
    private final AssetViewLookup lookup;

    /**
     * Creates a binder that looks up asset views by the ids in {@code extras}.
     *
     * @param extras asset view ids keyed by asset name
     */
    public UnifiedViewBinder(@NonNull Bundle extras) {
        lookup = new AssetViewLookup(extras);
    }

    /**
     * Find views by ids set in the {@code extras}. Returns a {@link NativeAdAssets} instance
     * which stores references to all found views.
     *
     * @param unifiedNativeAdView a view with required views defined
     * @return the collected assets
     */
    @NonNull
    public final NativeAdAssets bind(@NonNull UnifiedNativeAdView unifiedNativeAdView) {
        // Each getter result is checked against the expected widget class; for example, a Button
        // set as call-to-action passes the TextView check because Button extends TextView, while
        // an ImageView there would yield null.
        final TextView body = findViewOfType(unifiedNativeAdView.getBodyView(), TextView.class);
        final TextView callToAction =
                findViewOfType(unifiedNativeAdView.getCallToActionView(), TextView.class);
        final TextView store = findViewOfType(unifiedNativeAdView.getStoreView(), TextView.class);
        final ImageView icon = findViewOfType(unifiedNativeAdView.getIconView(), ImageView.class);
        final ImageView image = findViewOfType(unifiedNativeAdView.getImageView(), ImageView.class);
        final TextView price = findViewOfType(unifiedNativeAdView.getPriceView(), TextView.class);
        // The AdMob advertiser view is stored as the sponsored asset.
        final TextView sponsored =
                findViewOfType(unifiedNativeAdView.getAdvertiserView(), TextView.class);
        final TextView headline = findViewOfType(unifiedNativeAdView.getHeadlineView(), TextView.class);

        // A key absent from the Bundle gives null here, and a present key whose id is not found in
        // the layout also gives null from findViewById.
        final View ageAsset = lookup.findView(unifiedNativeAdView, "age");
        final View faviconAsset = lookup.findView(unifiedNativeAdView, "favicon");
        final View feedbackAsset = lookup.findView(unifiedNativeAdView, "feedback");
        final View reviewCountAsset = lookup.findView(unifiedNativeAdView, "review_count");
        final View warningAsset = lookup.findView(unifiedNativeAdView, "warning");

        // The rating view comes from findRatingView, which returns null unless the view under the
        // rating key implements Rating; setter order does not matter because each setter only
        // stores its own field.
        return new NativeAdAssets.Builder()
                .setAge(findViewOfType(ageAsset, TextView.class))
                .setFavicon(findViewOfType(faviconAsset, ImageView.class))
                .setFeedback(findViewOfType(feedbackAsset, TextView.class))
                .setRating(lookup.findRatingView(unifiedNativeAdView))
                .setReviewCount(findViewOfType(reviewCountAsset, TextView.class))
                .setWarning(findViewOfType(warningAsset, TextView.class))
                .setBody(body)
                .setCallToAction(callToAction)
                .setStore(store)
                .setIcon(icon)
                .setImage(image)
                .setPrice(price)
                .setSponsored(sponsored)
                .setHeadline(headline)
                .build();
    }
}
