package com.admob.mobileads;

import android.content.Context;

import com.admob.mobileads.b.yamc;
import com.admob.mobileads.b.yamd;
import com.admob.mobileads.b.yame;
import com.admob.mobileads.b.yamf;
import com.admob.mobileads.rewarded.RewardedEventForwarder;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import org.json.JSONException;

/**
 * The rewarded adapter that AdMob loads by class name: loads a Yandex rewarded ad for the block
 * that the JSON server parameter names, and is the loaded ad that AdMob shows.
 */
public final class YandexRewarded extends Adapter implements MediationRewardedAd {

    private RewardedAd rewardedAd;

    @Override
    public VersionInfo getVersionInfo() {
        return yamf.a();
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return yamf.b();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        RewardedEventForwarder forwarder = new RewardedEventForwarder(this, callback);
        String serverParameter = configuration.getServerParameters()
                .getString(MediationRewardedAdConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);
        final String blockId;
        try {
            blockId = yamc.a(serverParameter).a();
        } catch (JSONException e) {
            forwarder.onAdFailedToLoad(yame.a(e.getMessage()));
            return;
        }
        rewardedAd = new RewardedAd(configuration.getContext());
        rewardedAd.setBlockId(blockId);
        rewardedAd.setRewardedAdEventListener(forwarder);
        rewardedAd.loadAd(yamd.a(configuration));
    }

    @Override
    public void showAd(Context context) {
        rewardedAd.show();
    }
}
