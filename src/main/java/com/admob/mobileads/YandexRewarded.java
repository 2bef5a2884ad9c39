/*
 * Serves as both AdMob's rewarded adapter and the loaded ad it hands back. loadRewardedAd reads
 * the custom-event server parameter from the configuration's bundle, parses the block id, and
 * starts a Yandex RewardedAd. The ad's events go to a RewardedEventForwarder built from this
 * object and AdMob's load callback. showAd then shows the stored ad. The version queries return
 * the adapter and Yandex SDK versions as three-part VersionInfo.
 */
package com.admob.mobileads;

import android.content.Context;

import com.admob.mobileads.common.AdRequestErrorMapper;
import com.admob.mobileads.common.AdRequestFactory;
import com.admob.mobileads.common.ServerParametersParser;
import com.admob.mobileads.common.VersionInfoProvider;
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

    /**
     * Created by loadRewardedAd after a successful parse, and read by showAd.
     */
    private RewardedAd rewardedAd;

    @Override
    public VersionInfo getVersionInfo() {
        return VersionInfoProvider.getAdapterVersionInfo();
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return VersionInfoProvider.getSdkVersionInfo();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        // The forwarder gets this object with AdMob's callback, and it also reports the parse
        // failure below.
        RewardedEventForwarder forwarder = new RewardedEventForwarder(this, callback);
        // If the entry is missing, getString returns null and the parser rejects it with a
        // JSONException, so the load fails the same way as for bad JSON.
        String serverParameter = configuration.getServerParameters()
                .getString(MediationRewardedAdConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);
        final String blockId;
        try {
            blockId = ServerParametersParser.parse(serverParameter).getBlockId();
        } catch (JSONException e) {
            forwarder.onAdFailedToLoad(AdRequestErrorMapper.createError(e.getMessage()));
            return;
        }
        rewardedAd = new RewardedAd(configuration.getContext());
        rewardedAd.setBlockId(blockId);
        rewardedAd.setRewardedAdEventListener(forwarder);
        rewardedAd.loadAd(AdRequestFactory.createAdRequest(configuration));
    }

    @Override
    public void showAd(Context context) {
        // The ad was created with the configuration's context at load time, so the context passed
        // here is not used.
        rewardedAd.show();
    }
}
