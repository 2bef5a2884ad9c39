// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.Adapter: the base of a
// mediation adapter that AdMob loads by class name, here with its rewarded format only.
package com.google.android.gms.ads.mediation;

public abstract class Adapter {
    public abstract VersionInfo getVersionInfo();

    public abstract VersionInfo getSDKVersionInfo();

    public abstract void loadRewardedAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);
}
