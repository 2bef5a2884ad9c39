/*
 * Builds a key-value map naming the mediation network as admob, with the adapter version and, when
 * it can be read, the AdMob SDK version.
 */
package com.admob.mobileads.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

final class AdapterParameters {
    @NonNull
    static Map<String, String> create() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("adapter_network_name", "admob");
        String sdkVersion = getAdMobSdkVersion();
        if (sdkVersion != null) {
            parameters.put("adapter_network_sdk_version", sdkVersion);
        }
        parameters.put("adapter_version", "0.7.0");
        return parameters;
    }

    @Nullable
    private static String getAdMobSdkVersion() {
        try {
            return MobileAds.getVersionString();
        } catch (Throwable e) {
            return null;
        }
    }
}
