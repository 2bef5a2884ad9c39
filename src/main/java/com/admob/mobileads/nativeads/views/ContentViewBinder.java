package com.admob.mobileads.nativeads.views;

import static com.admob.mobileads.nativeads.views.ViewFinder.findViewOfType;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Collects the views of an AdMob content ad view into NativeAdAssets.
 */
public final class ContentViewBinder {

    @NonNull
    private final AssetViewLookup lookup;

    /**
     * Creates a binder that looks up asset views by the ids in {@code extras}.
     *
     * @param extras asset view ids keyed by asset name
     */
    public ContentViewBinder(@NonNull Bundle extras) {
        lookup = new AssetViewLookup(extras);
    }

    /**
     * Find views by ids set in the {@code extras}. Returns a {@link NativeAdAssets} instance
     * which stores references to all found views.
     *
     * @param nativeContentAdView a view with required views defined
     * @return the collected assets
     */
    @NonNull
    public final NativeAdAssets bind(@NonNull NativeContentAdView nativeContentAdView) {
        final TextView body = findViewOfType(nativeContentAdView.getBodyView(), TextView.class);
        final TextView callToAction =
                findViewOfType(nativeContentAdView.getCallToActionView(), TextView.class);
        final ImageView image = findViewOfType(nativeContentAdView.getImageView(), ImageView.class);
        final TextView advertiser =
                findViewOfType(nativeContentAdView.getAdvertiserView(), TextView.class);
        final TextView headline = findViewOfType(nativeContentAdView.getHeadlineView(), TextView.class);

        // Yandex-only assets are looked up by id from extras; absent keys give null views.
        final View ageAsset = lookup.findView(nativeContentAdView, "age");
        final View domainAsset = lookup.findView(nativeContentAdView, "domain");
        final View faviconAsset = lookup.findView(nativeContentAdView, "favicon");
        final View feedbackAsset = lookup.findView(nativeContentAdView, "feedback");
        final View warningAsset = lookup.findView(nativeContentAdView, "warning");

        // Content ads have no store or sponsored slot, so the domain view fills store and the
        // advertiser view fills sponsored.
        return new NativeAdAssets.Builder()
                .setAge(findViewOfType(ageAsset, TextView.class))
                .setStore(findViewOfType(domainAsset, TextView.class))
                .setFavicon(findViewOfType(faviconAsset, ImageView.class))
                .setFeedback(findViewOfType(feedbackAsset, TextView.class))
                .setWarning(findViewOfType(warningAsset, TextView.class))
                .setBody(body)
                .setCallToAction(callToAction)
                .setImage(image)
                .setSponsored(advertiser)
                .setHeadline(headline)
                .build();
    }

}
