// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.NativeAdMapper: the assets
// of a mediated native ad that AdMob puts in its ad view, and the hook AdMob calls once it shows
// the ad in that view.
package com.google.android.gms.ads.mediation;

import android.view.View;

public class NativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;

    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    /** Called by AdMob with the ad view that shows this ad. */
    public void trackView(View view) {
    }
}
