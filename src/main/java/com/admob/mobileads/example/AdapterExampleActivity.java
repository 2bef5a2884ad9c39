package com.admob.mobileads.example;

import android.app.Activity;
import android.content.Context;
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
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.yandex.mobile.ads.nativeads.Rating;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Does AdMob's part for the Yandex adapter: requests a banner, an interstitial, a rewarded ad and a
 * native ad of each format through the adapter's starts, with a JSON server parameter, plus one
 * banner request whose server parameter is not JSON. Every callback AdMob receives is logged
 * under {@link #TAG} as "name: method(args)".
 */
public class AdapterExampleActivity extends Activity {
    /**
     * Tag for every logged callback line.
     */
    public static final String TAG = "AdMob";
    /**
     * Width and height are strings because ServerParameters parses them from strings. This 320 by
     * 50 takes precedence over the size passed with the banner request.
     */
    private static final String PARAMETER =
            "{\"blockID\":\"R-M-DEMO-1\",\"adWidth\":\"320\",\"adHeight\":\"50\"}";

    /** The banner and a headline view of each native ad, for a user to click. */
    public final List<View> adViews = new ArrayList<>();
    /** Shows each loaded full-screen ad as AdMob does, when the app asks for it. */
    private final List<Runnable> fullScreenAds = new ArrayList<>();
    /**
     * Maps each Yandex-only asset name to a view id. It is filled in onCreate before any request,
     * so all native requests share the same ids.
     */
    private final Bundle nativeExtras = new Bundle();
    private LinearLayout layout;

    /** The app's rating view: a RatingBar that the Yandex ad can set. */
    public static final class StarRating extends RatingBar implements Rating {
        public StarRating(Context context) {
            super(context);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = column();
        setContentView(layout);
        // show gives views these ids so that the binders can find them through the extras.
        for (String asset : new String[]{"age", "domain", "rating", "sponsored", "warning"}) {
            nativeExtras.putInt(asset, View.generateViewId());
        }

        requestBanner("banner", PARAMETER);
        // Parsing fails here, so the listener logs "banner (not JSON): onAdFailedToLoad(1)" and no
        // view is added.
        requestBanner("banner (not JSON)", "not JSON");
        YandexInterstitial interstitial = new YandexInterstitial();
        // The show action is queued only after AdMob is told the interstitial loaded.
        // showFullScreenAds runs it later.
        interstitial.requestInterstitialAd(this, listener(CustomEventInterstitialListener.class,
                "interstitial", "onAdLoaded",
                args -> fullScreenAds.add(interstitial::showInterstitial)), PARAMETER,
                request(null), null);

        // Logs, for example, "adapter version 0.7.0".
        YandexRewarded rewarded = new YandexRewarded();
        log("rewarded: adapter version " + version(rewarded.getVersionInfo()) + ", SDK version "
                + version(rewarded.getSDKVersionInfo()));
        // The rewarded adapter reads its JSON from this bundle under the custom-event field
        // instead of taking a string argument.
        Bundle serverParameters = new Bundle();
        serverParameters.putString(
                MediationRewardedAdConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, PARAMETER);
        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(this, serverParameters, null),
                listener(MediationAdLoadCallback.class, "rewarded", "onSuccess", args -> {
                    fullScreenAds.add(() -> ((MediationRewardedAd) args[0]).showAd(this));
                    return listener(MediationRewardedAdCallback.class, "rewarded", null, null);
                }));

        // Each row names a format and the request method that returns true for it. Every other
        // format method returns false.
        String[][] formats = {{"app install", "isAppInstallAdRequested"},
                {"content", "isContentAdRequested"}, {"unified", "isUnifiedNativeAdRequested"}};
        for (String[] format : formats) {
            // A separate adapter per request keeps the three loads independent.
            new YandexNative().requestNativeAd(this, listener(CustomEventNativeListener.class,
                    "native " + format[0], "onAdLoaded", args -> {
                        showNative(args[0]);
                        return null;
                    }), PARAMETER, request(format[1]), nativeExtras);
        }
    }

    /** Shows the interstitial and the rewarded ad, as the app does when it is time for them. */
    public void showFullScreenAds() {
        // Runs in the order the ads loaded. Ads that have not loaded are not shown.
        fullScreenAds.forEach(Runnable::run);
    }

    private void requestBanner(String name, String serverParameter) {
        new YandexBanner().requestBannerAd(this, listener(CustomEventBannerListener.class, name,
                "onAdLoaded", args -> {
                    // The banner view is the one the adapter loaded. It is added to the screen and
                    // to the clickable views.
                    layout.addView((View) args[0]);
                    adViews.add((View) args[0]);
                    return null;
                }), serverParameter, new AdSize(320, 50), request(null), null);
    }

    /** Shows a native ad in the AdMob view of its format and hands that view to the mapper. */
    private void showNative(Object mapper) {
        LinearLayout column = column();
        TextView headline = text(column);
        TextView body = text(column);
        TextView callToAction = text(column);
        // Each branch uses the view class that the mapper checks for. Any other view class would
        // leave the ad unbound.
        if (mapper instanceof UnifiedNativeAdMapper) {
            UnifiedNativeAdView adView = new UnifiedNativeAdView(this);
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
            adView.setAdvertiserView(text(column));
            adView.setStoreView(text(column));
            adView.setPriceView(text(column));
            // Yandex assets that have no slot in this AdMob view get plain views with ids from the
            // extras.
            show(adView, column, headline, "age", "rating", "warning");
            ((UnifiedNativeAdMapper) mapper).trackViews(adView, new HashMap<>(), new HashMap<>());
        } else if (mapper instanceof NativeAppInstallAdMapper) {
            NativeAppInstallAdView adView = new NativeAppInstallAdView(this);
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
            adView.setStoreView(text(column));
            adView.setPriceView(text(column));
            show(adView, column, headline, "age", "rating", "sponsored", "warning");
            ((NativeAdMapper) mapper).trackView(adView);
        } else {
            NativeContentAdView adView = new NativeContentAdView(this);
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
            adView.setAdvertiserView(text(column));
            show(adView, column, headline, "age", "domain", "warning");
            ((NativeAdMapper) mapper).trackView(adView);
        }
    }

    /** Adds the Yandex-only asset views, with the ids in the extras, and puts the ad on screen. */
    private void show(ViewGroup adView, ViewGroup column, View headline, String... extraAssets) {
        for (String asset : extraAssets) {
            // The rating asset gets a StarRating. Every other asset gets a TextView.
            View view = asset.equals("rating") ? new StarRating(this) : new TextView(this);
            // Every name passed here was put into the extras in onCreate, so each lookup finds a
            // generated id.
            view.setId(nativeExtras.getInt(asset));
            column.addView(view);
        }
        adView.addView(column);
        layout.addView(adView);
        // The headline stands for the whole ad in the list of views a user can click.
        adViews.add(headline);
    }

    private TextView text(ViewGroup parent) {
        TextView view = new TextView(this);
        parent.addView(view);
        return view;
    }

    private LinearLayout column() {
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    /** The request AdMob makes: keyword "puzzle", and the native format whose method is given. */
    private static NativeMediationAdRequest request(String requestedMethod) {
        // getKeywords returns {"puzzle"}. A boolean method returns true only when it is the named
        // one, so request(null) makes every format check false and the native adapter falls back
        // to content. Every other method, including getLocation, returns null.
        return proxy(NativeMediationAdRequest.class, (proxy, method, args) ->
                method.getName().equals("getKeywords") ? Collections.singleton("puzzle")
                        : method.getReturnType() == boolean.class
                                ? method.getName().equals(requestedMethod) : null);
    }

    /**
     * AdMob's listener {@code type} for the ad {@code name}: logs each callback; on the callback
     * {@code acting}, {@code act} gets its arguments and gives its return value (ignored if void).
     */
    private static <T> T listener(Class<T> type, String name, String acting,
            Function<Object[], Object> act) {
        return proxy(type, (proxy, method, args) -> {
            // A call with no arguments has null args and is logged with empty parentheses. A
            // loaded banner logs as "banner: onAdLoaded(BannerAdView)".
            log(name + ": " + method.getName() + "(" + (args == null ? "" : Arrays.stream(args)
                    .map(AdapterExampleActivity::describe).collect(Collectors.joining(", ")))
                    + ")");
            // Calls other than the acting one return null.
            return method.getName().equals(acting) ? act.apply(args) : null;
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The interface's own class loader is used so that the proxy class can see the interface.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** A callback argument: a value as it is, a reward as amount and type, else its class. */
    private static String describe(Object arg) {
        if (arg instanceof RewardItem) {
            return ((RewardItem) arg).getAmount() + " " + ((RewardItem) arg).getType();
        }
        // A reward of amount 10 and type "coins" is logged as "10 coins". Views and other objects
        // show only their simple class name.
        return arg == null || arg instanceof String || arg instanceof Number
                ? String.valueOf(arg) : arg.getClass().getSimpleName();
    }

    private static String version(VersionInfo version) {
        // For example, 0.7.0.
        return version.getMajorVersion() + "." + version.getMinorVersion() + "."
                + version.getMicroVersion();
    }

    private static void log(String message) {
        Log.i(TAG, message);
    }
}
