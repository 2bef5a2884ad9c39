// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.MediationAdRequest: the
// targeting that AdMob passes with a mediated request.
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Set;

public interface MediationAdRequest {
    Location getLocation();

    Set<String> getKeywords();
}
