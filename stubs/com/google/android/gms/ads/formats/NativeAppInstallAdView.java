// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.NativeAppInstallAdView:
// the FrameLayout in which the app shows an app install ad, holding its asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps seven asset views in fields. Each setter only stores its view, and each getter returns it,
 * or null until it is set.
 */
public final class NativeAppInstallAdView extends FrameLayout {
    private View headline;
    private View body;
    private View callToAction;
    private View store;
    private View icon;
    private View image;
    private View price;

    public NativeAppInstallAdView(Context context) {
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

    public View getStoreView() {
        return store;
    }

    public void setStoreView(View view) {
        store = view;
    }

    public View getIconView() {
        return icon;
    }

    public void setIconView(View view) {
        icon = view;
    }

    public View getImageView() {
        return image;
    }

    public void setImageView(View view) {
        image = view;
    }

    public View getPriceView() {
        return price;
    }

    public void setPriceView(View view) {
        price = view;
    }
}
