// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.NativeMediationAdRequest: a
// mediated native request naming the formats the app accepts.
package com.google.android.gms.ads.mediation;

public interface NativeMediationAdRequest extends MediationAdRequest {
    boolean isAppInstallAdRequested();

    boolean isContentAdRequested();

    boolean isUnifiedNativeAdRequested();
}
