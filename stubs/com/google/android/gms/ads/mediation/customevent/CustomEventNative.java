// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.customevent
// .CustomEventNative: the native adapter that AdMob loads by class name.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

public interface CustomEventNative {
    void requestNativeAd(Context context, CustomEventNativeListener listener,
            String serverParameter, NativeMediationAdRequest mediationAdRequest,
            Bundle customEventExtras);
}
