package com.admob.mobileads.example;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.admob.mobileads.YandexBanner;
import com.admob.mobileads.YandexInterstitial;
import com.admob.mobileads.YandexNative;
import com.admob.mobileads.YandexRewarded;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.yandex.mobile.ads.nativeads.Rating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Does AdMob's part for the Yandex adapter: requests a banner, an interstitial, a rewarded ad and a
 * native ad of each format through the adapter's starts, with a JSON server parameter, plus one
 * banner request whose server parameter is not JSON. Every callback AdMob receives is logged
 * under {@link #TAG}.
 */
public class AdapterExampleActivity extends Activity {
    public static final String TAG = "AdMob";
    private static final String PARAMETER =
            "{\"blockID\":\"R-M-DEMO-1\",\"adWidth\":\"320\",\"adHeight\":\"50\"}";

    /** The banner and a headline view of each native ad, for a user to click. */
    public final List<View> adViews = new ArrayList<>();
    private final Bundle nativeExtras = new Bundle();
    private LinearLayout layout;
    private YandexInterstitial interstitial;
    private YandexRewarded rewarded;
    private boolean interstitialLoaded;
    private boolean rewardedLoaded;

    /** The app's rating view: a RatingBar that the Yandex ad can set. */
    public static final class StarRating extends RatingBar implements Rating {
        public StarRating(Context context) {
            super(context);
        }
    }

    /** The request AdMob makes, asking for one native format when {@code format} is set. */
    private static final class Request implements NativeMediationAdRequest {
        private final String format;

        Request(String format) {
            this.format = format;
        }

        @Override
        public Location getLocation() {
            return null;
        }

        @Override
        public Set<String> getKeywords() {
            return Collections.singleton("puzzle");
        }

        @Override
        public boolean isAppInstallAdRequested() {
            return "app install".equals(format);
        }

        @Override
        public boolean isContentAdRequested() {
            return "content".equals(format);
        }

        @Override
        public boolean isUnifiedNativeAdRequested() {
            return "unified".equals(format);
        }
    }

    private static void log(String message) {
        Log.i(TAG, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        for (String asset : new String[]{"age", "domain", "rating", "sponsored", "warning"}) {
            nativeExtras.putInt(asset, View.generateViewId());
        }

        requestBanner("banner", PARAMETER);
        requestBanner("banner (not JSON)", "not JSON");
        interstitial = new YandexInterstitial();
        interstitial.requestInterstitialAd(this, new InterstitialListener(), PARAMETER,
                new Request(null), null);
        requestRewarded();
        for (String format : new String[]{"app install", "content", "unified"}) {
            new YandexNative().requestNativeAd(this, new NativeListener(format), PARAMETER,
                    new Request(format), nativeExtras);
        }
    }

    /** Shows the interstitial and the rewarded ad, as the app does when it is time for them. */
    public void showFullScreenAds() {
        if (interstitialLoaded) {
            interstitial.showInterstitial();
        }
        if (rewardedLoaded) {
            rewarded.showAd(this);
        }
    }

    private void requestBanner(final String name, String serverParameter) {
        new YandexBanner().requestBannerAd(this, new CustomEventBannerListener() {
            @Override
            public void onAdLoaded(View view) {
                log(name + ": onAdLoaded(" + view.getClass().getSimpleName() + " "
                        + view.getMinimumWidth() + "x" + view.getMinimumHeight() + ")");
                layout.addView(view);
                adViews.add(view);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                log(name + ": onAdFailedToLoad(" + errorCode + ")");
            }

            @Override
            public void onAdClicked() {
                log(name + ": onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                log(name + ": onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                log(name + ": onAdClosed");
            }
        }, serverParameter, new AdSize(320, 50), new Request(null), null);
    }

    private final class InterstitialListener implements CustomEventInterstitialListener {
        @Override
        public void onAdLoaded() {
            log("interstitial: onAdLoaded");
            interstitialLoaded = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            log("interstitial: onAdFailedToLoad(" + errorCode + ")");
        }

        @Override
        public void onAdOpened() {
            log("interstitial: onAdOpened");
        }

        @Override
        public void onAdClosed() {
            log("interstitial: onAdClosed");
        }

        @Override
        public void onAdClicked() {
            log("interstitial: onAdClicked");
        }

        @Override
        public void onAdLeftApplication() {
            log("interstitial: onAdLeftApplication");
        }
    }

    private void requestRewarded() {
        rewarded = new YandexRewarded();
        VersionInfo adapter = rewarded.getVersionInfo();
        VersionInfo sdk = rewarded.getSDKVersionInfo();
        log("rewarded: adapter version " + adapter.getMajorVersion() + "."
                + adapter.getMinorVersion() + "." + adapter.getMicroVersion() + ", SDK version "
                + sdk.getMajorVersion() + "." + sdk.getMinorVersion() + "."
                + sdk.getMicroVersion());
        Bundle serverParameters = new Bundle();
        serverParameters.putString(
                MediationRewardedAdConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, PARAMETER);
        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(this, serverParameters, null),
                new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
                    @Override
                    public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                        log("rewarded: onSuccess");
                        rewardedLoaded = true;
                        return new RewardedCallback();
                    }

                    @Override
                    public void onFailure(String error) {
                        log("rewarded: onFailure(" + error + ")");
                    }
                });
    }

    private static final class RewardedCallback implements MediationRewardedAdCallback {
        @Override
        public void onAdOpened() {
            log("rewarded: onAdOpened");
        }

        @Override
        public void onAdClosed() {
            log("rewarded: onAdClosed");
        }

        @Override
        public void onVideoStart() {
            log("rewarded: onVideoStart");
        }

        @Override
        public void reportAdClicked() {
            log("rewarded: reportAdClicked");
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            log("rewarded: onUserEarnedReward(" + rewardItem.getAmount() + " "
                    + rewardItem.getType() + ")");
        }
    }

    private TextView text(ViewGroup parent, String value) {
        TextView view = new TextView(this);
        view.setText(value);
        parent.addView(view);
        return view;
    }

    /** Adds the views of the Yandex-only assets, with the ids given in the extras. */
    private void addExtraAssets(ViewGroup parent, String... assets) {
        for (String asset : assets) {
            View view = asset.equals("rating") ? new StarRating(this) : new TextView(this);
            view.setId(nativeExtras.getInt(asset));
            parent.addView(view);
        }
    }

    private final class NativeListener implements CustomEventNativeListener {
        private final String name;

        NativeListener(String format) {
            name = "native " + format;
        }

        @Override
        public void onAdLoaded(NativeAdMapper mapper) {
            log(name + ": onAdLoaded(" + mapper.getClass().getSimpleName() + ", headline \""
                    + mapper.getHeadline() + "\")");
            LinearLayout column = new LinearLayout(AdapterExampleActivity.this);
            column.setOrientation(LinearLayout.VERTICAL);
            if (mapper instanceof NativeAppInstallAdMapper) {
                NativeAppInstallAdMapper appInstall = (NativeAppInstallAdMapper) mapper;
                NativeAppInstallAdView adView =
                        new NativeAppInstallAdView(AdapterExampleActivity.this);
                adView.setHeadlineView(text(column, appInstall.getHeadline()));
                adView.setBodyView(text(column, appInstall.getBody()));
                adView.setCallToActionView(text(column, appInstall.getCallToAction()));
                adView.setStoreView(text(column, appInstall.getStore()));
                adView.setPriceView(text(column, appInstall.getPrice()));
                addExtraAssets(column, "age", "rating", "sponsored", "warning");
                show(adView, column, adView.getHeadlineView());
                mapper.trackView(adView);
            } else {
                NativeContentAdMapper content = (NativeContentAdMapper) mapper;
                NativeContentAdView adView = new NativeContentAdView(AdapterExampleActivity.this);
                adView.setHeadlineView(text(column, content.getHeadline()));
                adView.setBodyView(text(column, content.getBody()));
                adView.setCallToActionView(text(column, content.getCallToAction()));
                adView.setAdvertiserView(text(column, content.getAdvertiser()));
                addExtraAssets(column, "age", "domain", "warning");
                show(adView, column, adView.getHeadlineView());
                mapper.trackView(adView);
            }
        }

        @Override
        public void onAdLoaded(UnifiedNativeAdMapper mapper) {
            log(name + ": onAdLoaded(" + mapper.getClass().getSimpleName() + ", headline \""
                    + mapper.getHeadline() + "\")");
            LinearLayout column = new LinearLayout(AdapterExampleActivity.this);
            column.setOrientation(LinearLayout.VERTICAL);
            UnifiedNativeAdView adView = new UnifiedNativeAdView(AdapterExampleActivity.this);
            adView.setHeadlineView(text(column, mapper.getHeadline()));
            adView.setBodyView(text(column, mapper.getBody()));
            adView.setCallToActionView(text(column, mapper.getCallToAction()));
            adView.setAdvertiserView(text(column, mapper.getAdvertiser()));
            adView.setStoreView(text(column, mapper.getStore()));
            adView.setPriceView(text(column, mapper.getPrice()));
            addExtraAssets(column, "age", "rating", "warning");
            show(adView, column, adView.getHeadlineView());
            mapper.trackViews(adView, new HashMap<>(), new HashMap<>());
        }

        private void show(ViewGroup adView, View column, View headline) {
            adView.addView(column);
            layout.addView(adView);
            adViews.add(headline);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            log(name + ": onAdFailedToLoad(" + errorCode + ")");
        }

        @Override
        public void onAdClicked() {
            log(name + ": onAdClicked");
        }

        @Override
        public void onAdImpression() {
            log(name + ": onAdImpression");
        }

        @Override
        public void onAdLeftApplication() {
            log(name + ": onAdLeftApplication");
        }
    }
}
