// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.NativeAppInstallAdMapper:
// the mapper of an app install ad.
package com.google.android.gms.ads.mediation;

public class NativeAppInstallAdMapper extends NativeAdMapper {
    private String store;
    private String price;
    private Double starRating;

    public final String getStore() {
        return store;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }
}
