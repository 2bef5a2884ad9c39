/*
 * Runs the AdMob custom-event adapters for Yandex banner, interstitial and rewarded ads under
 * Robolectric and checks the callback sequences AdMob would see. Each test drives an adapter with
 * a server-parameter JSON string. A Recorder proxy captures every listener call as a string in
 * calls and its argument in received, so the assertions compare ordered call lists. The
 * error-mapping, server-parameter, version-parsing and request-building helpers are tested
 * directly, one of them through reflection on a private static method.
 */
package com.admob.mobileads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.admob.mobileads.common.AdRequestErrorMapper;
import com.admob.mobileads.common.AdRequestFactory;
import com.admob.mobileads.common.ServerParameters;
import com.admob.mobileads.common.VersionInfoProvider;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdapterStartsTest {
    /**
     * This is the minimal server parameter, a JSON object whose only key is blockID. Tests swap it
     * for {}, for non-JSON text or for null to reach the failure path.
     */
    private static final String BLOCK = "{\"blockID\":\"R-1\"}";

    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity
     * brought up to the resumed state.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Every listener proxy in one test shares this recorder, so calls from different adapters land
     * in one ordered list.
     */
    private final Recorder admob = new Recorder();

    /** Requests a banner as AdMob does; returns what the first callback received. */
    private Object banner(String serverParameter) {
        // The test relies on the adapter calling the listener before requestBannerAd returns.
        // Otherwise get(0) throws IndexOutOfBoundsException. A second call in the same test still
        // returns the first argument.
        new YandexBanner().requestBannerAd(activity, admob.of(CustomEventBannerListener.class),
                serverParameter, new AdSize(300, 250), null, null);
        return admob.received.get(0);
    }

    private static String size(View view) {
        // Reads the size from the view's minimum dimensions, for example "300x250" for the AdSize
        // that banner() requests.
        return view.getMinimumWidth() + "x" + view.getMinimumHeight();
    }

    /** Clicks the shown full-screen ad, then closes it. */
    private static void clickAndClose() {
        // Only the latest dialog is clicked, so each call needs a full-screen ad shown just before
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        // The dialog's dismiss listener runs from a message on the main looper. Idling runs that
        // message, so onAdClosed is recorded before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsInAdMobsSizeAndReportsClickAsLeavingTheApp() {
        // With BLOCK alone, the banner keeps the 300x250 AdSize passed in by banner().
        View view = (View) banner(BLOCK);
        assertEquals("300x250", size(view));
        // A click without openLinksInApp must report both onAdClicked and onAdLeftApplication.
        view.performClick();
        assertEquals(asList("onAdLoaded(BannerAdView)", "onAdClicked", "onAdLeftApplication"),
                admob.calls);
    }

    @Test
    public void bannerTakesTheParametersSizeAndKeepsInAppLinksInTheApp() {
        // adWidth and adHeight in the parameter replace the requested 300x250. openLinksInApp
        // makes the click add no callback at all.
        View view = (View) banner("{\"blockID\":\"R-1\",\"adWidth\":\"320\",\"adHeight\":\"50\","
                + "\"openLinksInApp\":true}");
        assertEquals("320x50", size(view));
        view.performClick();
        assertEquals(asList("onAdLoaded(BannerAdView)"), admob.calls);
    }

    @Test
    public void bannerFailsWithMappedCodeWithoutBlockIdOrJsonParameter() {
        // A missing blockID, unparseable text and null each fail with AdMob code 1, adding one
        // call per request.
        banner("{}");
        banner("not JSON");
        banner(null);
        assertEquals(asList("onAdFailedToLoad(1)", "onAdFailedToLoad(1)", "onAdFailedToLoad(1)"),
                admob.calls);
    }

    @Test
    public void interstitialEventsReachAdMobAndFailuresInMappedCodes() {
        YandexInterstitial interstitial = new YandexInterstitial();
        CustomEventInterstitialListener listener = admob.of(CustomEventInterstitialListener.class);
        // The same listener serves the two failing requests below, so their failures follow the
        // load, open, click and close events in order.
        interstitial.requestInterstitialAd(activity, listener, BLOCK, null, null);
        interstitial.showInterstitial();
        clickAndClose();
        new YandexInterstitial().requestInterstitialAd(activity, listener, "{}", null, null);
        // A lone bracket is invalid JSON and ends in the same code as {}.
        new YandexInterstitial().requestInterstitialAd(activity, listener, "[", null, null);
        assertEquals(asList("onAdLoaded", "onAdOpened", "onAdClicked", "onAdLeftApplication",
                "onAdClosed", "onAdFailedToLoad(1)", "onAdFailedToLoad(1)"), admob.calls);
    }

    @Test
    public void rewardedReportsVersionsEventsAndTheRewardAsRewardItem() {
        YandexRewarded rewarded = new YandexRewarded();
        assertEquals("0.7.0 1.0.0", version(rewarded.getVersionInfo()) + " "
                + version(rewarded.getSDKVersionInfo()));
        // This callback records load success or failure itself. onSuccess hands back a recording
        // rewarded callback, so the events from showing the ad land in the same list.
        MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback =
                new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
                    @Override
                    public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                        admob.calls.add("onSuccess(" + ad.getClass().getSimpleName() + ")");
                        return admob.of(MediationRewardedAdCallback.class);
                    }

                    @Override
                    public void onFailure(String error) {
                        admob.calls.add("onFailure(" + error + ")");
                    }
                };
        rewarded.loadRewardedAd(configuration(BLOCK, null), callback);
        rewarded.showAd(activity);
        clickAndClose();
        // A parameter without blockID fails with the message that appears as the last expected
        // entry.
        new YandexRewarded().loadRewardedAd(configuration("{}", null), callback);
        assertEquals(asList("onSuccess(YandexRewarded)", "onAdOpened", "onVideoStart",
                "onUserEarnedReward(10 coins)", "reportAdClicked", "onAdClosed",
                "onFailure(Block id is not set)"), admob.calls);
        new YandexRewarded().loadRewardedAd(configuration("not JSON", null), callback);
        // The failure text for non-JSON is not fixed here, so only its prefix is checked. It is
        // the eighth call, at index 7.
        assertTrue(admob.calls.get(7).startsWith("onFailure("));
    }

    private MediationRewardedAdConfiguration configuration(String serverParameter,
            Location location) {
        Bundle parameters = new Bundle();
        // The adapter reads the server parameter from this bundle key of the rewarded
        // configuration.
        parameters.putString(MediationRewardedAdConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD,
                serverParameter);
        return new MediationRewardedAdConfiguration(activity, parameters, location);
    }

    private static String version(VersionInfo info) {
        return info.getMajorVersion() + "." + info.getMinorVersion() + "." + info.getMicroVersion();
    }

    @Test
    public void errorMapperMapsYandexCodesToAdMobCodes() {
        // A null error maps to code 0.
        assertEquals(0, AdRequestErrorMapper.toAdMobErrorCode((AdRequestError) null));
        // Six slots let the index equal the Yandex code. Slot 0 is never written and keeps Java's
        // default 0, while codes 1 to 5 are expected to map to 0, 0, 1, 2 and 3.
        int[] admobCodes = new int[6];
        for (int code = 1; code <= 5; code++) {
            admobCodes[code] = AdRequestErrorMapper.toAdMobErrorCode(new AdRequestError(code, ""));
        }
        assertEquals("[0, 0, 1, 2, 3, 0]", java.util.Arrays.toString(admobCodes));
        // createError builds an error with code 2 from a message.
        assertEquals(2, AdRequestErrorMapper.createError("bad").getCode());
    }

    @Test
    public void serverParametersGiveNoSizeWithoutBothNumbers() throws Exception {
        // Only a width is given, so no size results.
        assertNull(new ServerParameters(new JSONObject("{\"adWidth\":\"320\"}")).getAdSize());
        // Both keys are present, but a non-numeric height still gives null.
        assertNull(new ServerParameters(new JSONObject("{\"adWidth\":\"320\",\"adHeight\":\"tall\"}")).getAdSize());
    }

    @Test
    public void versionInfoParsesShortAndNonNumericVersions() throws Exception {
        Method parse = VersionInfoProvider.class.getDeclaredMethod("parseVersionInfo", String.class);
        // parseVersionInfo is private, so the test reaches it through reflection. It is invoked
        // with a null receiver because it is static.
        parse.setAccessible(true);
        // Fewer than three parts yields 0.0.0. In the next case the non-numeric part becomes 0 and
        // the fourth part is dropped, giving 2.0.3.
        assertEquals("0.0.0", version((VersionInfo) parse.invoke(null, "2.1")));
        assertEquals("2.0.3", version((VersionInfo) parse.invoke(null, "2.beta.3.9")));
    }

    @Test
    public void adRequestCopiesLocationAndKeywordsOnlyWhenPresent() {
        final Location location = new Location("gps");
        AdRequest request = AdRequestFactory.createAdRequest(new MediationAdRequest() {
            @Override
            public Location getLocation() {
                return location;
            }

            @Override
            public Set<String> getKeywords() {
                return Collections.singleton("puzzle");
            }
        });
        assertEquals(location, request.getLocation());
        // Keywords become the request's context tags as a list.
        assertEquals(asList("puzzle"), request.getContextTags());
        // Each request also carries the network name and the two version strings that
        // YandexRewarded reports in the rewarded test.
        assertEquals("admob 0.7.0 1.0.0", request.getParameters().get("adapter_network_name") + " "
                + request.getParameters().get("adapter_version") + " "
                + request.getParameters().get("adapter_network_sdk_version"));

        // A null request still yields an AdRequest, with no location and with null rather than
        // empty context tags.
        AdRequest plain = AdRequestFactory.createAdRequest((MediationAdRequest) null);
        assertNull(plain.getLocation());
        assertNull(plain.getContextTags());
        // The rewarded-configuration overload copies the location it was built with, and a null
        // location stays null.
        assertEquals(location, AdRequestFactory.createAdRequest(configuration(BLOCK, location)).getLocation());
        assertNull(AdRequestFactory.createAdRequest(configuration(BLOCK, null)).getLocation());
    }
}
