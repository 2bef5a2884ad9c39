/*
 * Turns AdMob mediation request data into Yandex ad requests. Each of the three static factories
 * starts a Yandex builder and sets the map from AdapterParameters.create() as its parameters. It
 * then copies over the location and, for a general mediation request, the keywords as context
 * tags, skipping either one when it is null. A null source yields a request carrying only those
 * parameters.
 */
package com.admob.mobileads.common;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class AdRequestFactory {
    @NonNull
    private final AdapterParameters adapterParameters = new AdapterParameters();

    @NonNull
    public static AdRequest createAdRequest(@Nullable MediationAdRequest mediationAdRequest) {
        Map<String, String> parameters = AdapterParameters.create();
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setParameters(parameters);
        if (mediationAdRequest != null) {
            Location location = mediationAdRequest.getLocation();
            if (location != null) {
                builder.setLocation(location);
            }
            Set<String> keywords = mediationAdRequest.getKeywords();
            if (keywords != null) {
                // The keyword set is copied into a new ArrayList, handing the builder its own list
                // in the set's iteration order.
                builder.setContextTags(new ArrayList<>(keywords));
            }
        }
        return builder.build();
    }

    @NonNull
    public static NativeAdRequestConfiguration createNativeAdRequestConfiguration(@Nullable MediationAdRequest mediationAdRequest, @NonNull String blockId) {
        Map<String, String> parameters = AdapterParameters.create();
        // The block id goes to the builder's constructor rather than a setter, so every native
        // configuration carries one.
        NativeAdRequestConfiguration.Builder builder = new NativeAdRequestConfiguration.Builder(blockId);
        builder.setParameters(parameters);
        if (mediationAdRequest != null) {
            Location location = mediationAdRequest.getLocation();
            if (location != null) {
                builder.setLocation(location);
            }
            Set<String> keywords = mediationAdRequest.getKeywords();
            if (keywords != null) {
                builder.setContextTags(new ArrayList<>(keywords));
            }
        }
        return builder.build();
    }

    @NonNull
    public static AdRequest createAdRequest(@Nullable MediationRewardedAdConfiguration mediationRewardedAdConfiguration) {
        Map<String, String> parameters = AdapterParameters.create();
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setParameters(parameters);
        // Starting from null lets a null configuration and one without a location fall through the
        // same check; this overload copies no keywords.
        Location location = null;
        if (mediationRewardedAdConfiguration != null) {
            location = mediationRewardedAdConfiguration.getLocation();
        }
        if (location != null) {
            builder.setLocation(location);
        }
        return builder.build();
    }
}
