/*
 * Converts the Yandex SDK's library version and the fixed adapter version "0.7.0" into AdMob's
 * three-part VersionInfo; "0.7.0" gives 0, 7, 0.
 */
package com.admob.mobileads.common;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.VersionInfo;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.ArrayList;
import java.util.List;

public final class VersionInfoProvider {
    @NonNull
    public static VersionInfo getSdkVersionInfo() {
        String libraryVersion = MobileAds.getLibraryVersion();
        if (libraryVersion == null) {
            // A null version becomes "", which splits into one part and so gives 0.0.0.
            libraryVersion = "";
        }
        return parseVersionInfo(libraryVersion);
    }

    @NonNull
    public static VersionInfo getAdapterVersionInfo() {
        return parseVersionInfo("0.7.0");
    }

    private static int parseVersionPart(@NonNull String part) {
        try {
            // A part that is not a plain integer, such as "1-beta", counts as 0.
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @NonNull
    private static VersionInfo parseVersionInfo(@NonNull String version) {
        List<Integer> parts = new ArrayList<>();
        for (String part : version.split("\\.")) {
            parts.add(parseVersionPart(part));
        }
        return parts.size() >= 3 ? new VersionInfo(parts.get(0), parts.get(1), parts.get(2)) : new VersionInfo(0, 0, 0);
    }
}
