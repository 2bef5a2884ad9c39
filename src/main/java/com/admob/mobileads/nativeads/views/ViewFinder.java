package com.admob.mobileads.nativeads.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Type-safe casting helper used by the view binders.
 */
public final class ViewFinder {

    /**
     * Returns {@code rootView} cast to {@code viewType}, or null if it is not an instance of it.
     */
    @Nullable
    public static <T extends View> T findViewOfType(@Nullable View rootView, @NonNull Class<T> viewType) {
        // isInstance is false for null, so a null rootView yields null rather than a cast
        // exception.
        return viewType.isInstance(rootView) ? viewType.cast(rootView) : null;
    }
}
