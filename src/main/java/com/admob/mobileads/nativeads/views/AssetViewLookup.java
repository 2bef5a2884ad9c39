package com.admob.mobileads.nativeads.views;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.nativeads.Rating;

/**
 * Resolves asset views from ids stored in a Bundle keyed by asset name.
 */
final class AssetViewLookup {

    @NonNull
    private final Bundle bundle;

    /**
     * Creates a lookup over the asset view ids in {@code extras}.
     *
     * @param extras asset view ids keyed by asset name
     */
    AssetViewLookup(@NonNull Bundle extras) {
        bundle = extras;
    }

    /**
     * Finds and returns the view of the provided {@code assetName}. If no view is defined
     * for the asset, null will be returned.
     */
    @Nullable
    final View findView(@NonNull View rootView, @NonNull String assetName) {
        // The key check is needed because getInt returns 0 for an absent key instead of signalling
        // absence.
        if (bundle.containsKey(assetName)) {
            final int assetId = bundle.getInt(assetName);
            return rootView.findViewById(assetId);
        }
        return null;
    }

    /**
     * Returns rating view.
     */
    @Nullable
    final <T extends View & Rating> T findRatingView(@NonNull View rootView) {
        // Any lookup failure is treated as "no rating view" so binding never throws here.
        try {
            final View ratingView = findView(rootView, "rating");
            // Only a view that also implements Rating is accepted, which makes the unchecked cast
            // below hold.
            if (ratingView instanceof Rating) {
                return (T) ratingView;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
