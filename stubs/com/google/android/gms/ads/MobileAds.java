// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the AdMob SDK, which no
// registry serves): only the version query that the adapter calls.
package com.google.android.gms.ads;

public final class MobileAds {
    private MobileAds() {
    }

    /** The version of this stand-in. */
    public static String getVersionString() {
        // This is fixed here, while the real SDK returns its installed version.
        return "1.0.0";
    }
}
