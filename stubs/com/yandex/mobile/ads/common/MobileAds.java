// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.MobileAds (the Yandex ads SDK,
// which no registry serves): only the version query that the adapter calls.
package com.yandex.mobile.ads.common;

public final class MobileAds {
    private MobileAds() {
    }

    /** The version of this stand-in. */
    public static String getLibraryVersion() {
        // Fixed in this stub, while Yandex returns the version of its SDK in use.
        return "1.0.0";
    }
}
