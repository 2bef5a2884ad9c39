// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation
// .MediationRewardedAdConfiguration: what AdMob passes to an adapter's rewarded load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public final class MediationRewardedAdConfiguration {
    /** The key of the server parameter in {@link #getServerParameters()}. */
    public static final String CUSTOM_EVENT_SERVER_PARAMETER_FIELD = "parameter";

    private final Context context;
    private final Bundle serverParameters;
    private final Location location;

    public MediationRewardedAdConfiguration(Context context, Bundle serverParameters,
            Location location) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.location = location;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Location getLocation() {
        return location;
    }
}
