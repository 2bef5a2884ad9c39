// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.NativeContentAdMapper: the
// mapper of a content ad.
package com.google.android.gms.ads.mediation;

public class NativeContentAdMapper extends NativeAdMapper {
    private String advertiser;

    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }
}
