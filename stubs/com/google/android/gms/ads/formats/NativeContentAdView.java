// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.NativeContentAdView:
// the FrameLayout in which the app shows a content ad, holding its asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps five asset views in fields. Each setter only stores its view, and each getter returns it,
 * or null until it is set.
 */
public final class NativeContentAdView extends FrameLayout {
    private View headline;
    private View body;
    private View callToAction;
    private View image;
    private View advertiser;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public View getHeadlineView() {
        return headline;
    }

    public void setHeadlineView(View view) {
        headline = view;
    }

    public View getBodyView() {
        return body;
    }

    public void setBodyView(View view) {
        body = view;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }

    public View getImageView() {
        return image;
    }

    public void setImageView(View view) {
        image = view;
    }

    public View getAdvertiserView() {
        return advertiser;
    }

    public void setAdvertiserView(View view) {
        advertiser = view;
    }
}
