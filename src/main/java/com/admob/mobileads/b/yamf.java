package com.admob.mobileads.b;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.VersionInfo;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.ArrayList;

/**
 * Turns dotted version strings into AdMob version info.
 */
public final class yamf {
    @NonNull
    public static VersionInfo b() {
        String libraryVersion = MobileAds.getLibraryVersion();
        // A missing library version becomes an empty string, which yields 0.0.0.
        if (libraryVersion == null) {
            libraryVersion = "";
        }
        return a(libraryVersion);
    }

    @NonNull
    public static VersionInfo a() {
        return a("0.7.0");
    }

    private static int b(@NonNull String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    @NonNull
    private static VersionInfo a(@NonNull String str) {
        ArrayList arrayList = new ArrayList();
        // Each dot-separated part is parsed, and a non-numeric part counts as 0; "1.2.x" gives
        // 1.2.0.
        for (String part : str.split("\\.")) {
            arrayList.add(Integer.valueOf(b(part)));
        }
        // Fewer than three parts give 0.0.0; extra parts beyond the third are ignored.
        return arrayList.size() >= 3 ? new VersionInfo(((Integer) arrayList.get(0)).intValue(), ((Integer) arrayList.get(1)).intValue(), ((Integer) arrayList.get(2)).intValue()) : new VersionInfo(0, 0, 0);
    }
}
