// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.customevent
// .CustomEventBanner: the banner adapter that AdMob loads by class name from its mediation config.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;

public interface CustomEventBanner {
    void requestBannerAd(Context context, CustomEventBannerListener listener,
            String serverParameter, AdSize size, MediationAdRequest mediationAdRequest,
            Bundle customEventExtras);
}
