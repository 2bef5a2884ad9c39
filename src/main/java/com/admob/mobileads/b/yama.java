package com.admob.mobileads.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters that tell the ad network which adapter sent the request.
 */
final class yama {
    @NonNull
    static Map<String, String> a() {
        HashMap hashMap = new HashMap();
        hashMap.put("adapter_network_name", "admob");
        String sdkVersion = b();
        if (sdkVersion != null) {
            hashMap.put("adapter_network_sdk_version", sdkVersion);
        }
        hashMap.put("adapter_version", "0.7.0");
        return hashMap;
    }

    @Nullable
    private static String b() {
        try {
            return MobileAds.getVersionString();
        } catch (Throwable unused) {
            return null;
        }
    }
}
