/*
 * Loads a Yandex native ad for AdMob's custom-event native call and wraps it in a mapper of the
 * format AdMob asked for. Once the ad loads, its click, leave-app and impression events are
 * relayed to AdMob's listener, and the mapper fills AdMob's text and rating fields from the Yandex
 * assets. When AdMob later tracks the ad view, the mapper checks that the view is the matching
 * AdMob type. That format's binder then collects the asset views, and the shared bind method hands
 * them to the Yandex ad. The custom event extras travel with each mapper to its binder.
 */
package com.admob.mobileads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.admob.mobileads.common.AdRequestErrorMapper;
import com.admob.mobileads.common.AdRequestFactory;
import com.admob.mobileads.common.ServerParametersParser;
import com.admob.mobileads.nativeads.views.AppInstallViewBinder;
import com.admob.mobileads.nativeads.views.ContentViewBinder;
import com.admob.mobileads.nativeads.views.NativeAdAssets;
import com.admob.mobileads.nativeads.views.UnifiedViewBinder;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import org.json.JSONException;

import java.util.Map;

/**
 * The native adapter that AdMob loads by class name: loads a Yandex native ad for the block that
 * the JSON server parameter names and hands AdMob a mapper of the format it asked for. When AdMob
 * shows the ad in its view, the format's binder collects the asset views (the Yandex-only ones by
 * the ids in the extras), which are then bound to the Yandex ad.
 */
public final class YandexNative implements CustomEventNative {

    @Override
    public void requestNativeAd(Context context, final CustomEventNativeListener listener,
            String serverParameter, final NativeMediationAdRequest mediationAdRequest,
            Bundle customEventExtras) {
        final String blockId;
        try {
            blockId = ServerParametersParser.parse(serverParameter).getBlockId();
        } catch (JSONException e) {
            // Parse failures go to AdMob as an error code, and no loader is created.
            listener.onAdFailedToLoad(AdRequestErrorMapper.toAdMobErrorCode(AdRequestErrorMapper.createError(e.getMessage())));
            return;
        }
        // Null extras become an empty Bundle, so every mapper and binder gets a non-null one.
        final Bundle extras = customEventExtras != null ? customEventExtras : new Bundle();
        NativeAdLoader loader = new NativeAdLoader(context);
        loader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                // Registered before AdMob gets the mapper and before any view is bound, so the
                // bound ad's clicks, leave-app and impressions reach AdMob's listener.
                nativeAd.setNativeAdEventListener(new NativeAdEventListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onLeftApplication() {
                        listener.onAdLeftApplication();
                    }

                    @Override
                    public void onImpression() {
                        listener.onAdImpression();
                    }
                });
                // Unified is checked first, so a request asking for both unified and app install
                // gets a UnifiedMapper. Content is the fallback, used even when no format flag is
                // set.
                if (mediationAdRequest.isUnifiedNativeAdRequested()) {
                    listener.onAdLoaded(new UnifiedMapper(nativeAd, extras));
                } else if (mediationAdRequest.isAppInstallAdRequested()) {
                    listener.onAdLoaded(new AppInstallMapper(nativeAd, extras));
                } else {
                    listener.onAdLoaded(new ContentMapper(nativeAd, extras));
                }
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                // Load errors from the SDK get the same error-code mapping as parse errors.
                listener.onAdFailedToLoad(AdRequestErrorMapper.toAdMobErrorCode(error));
            }
        });
        // The block id goes into the request configuration, not onto the loader.
        loader.loadAd(AdRequestFactory.createNativeAdRequestConfiguration(mediationAdRequest, blockId));
    }

    /** Binds the asset views that a binder collected from {@code adView} to the Yandex ad. */
    private static void bind(NativeAd nativeAd, View adView, NativeAdAssets assets) {
        // AdMob's store view is bound as the Yandex domain view, and its headline view as the
        // Yandex title view; the other assets are matched by the same name on both sides.
        nativeAd.bindNativeAd(new NativeAdViewBinder.Builder(adView)
                .setAgeView(assets.getAge())
                .setBodyView(assets.getBody())
                .setCallToActionView(assets.getCallToAction())
                .setDomainView(assets.getStore())
                .setFaviconView(assets.getFavicon())
                .setFeedbackView(assets.getFeedback())
                .setIconView(assets.getIcon())
                .setImageView(assets.getImage())
                .setPriceView(assets.getPrice())
                .setRatingView(assets.getRating())
                .setReviewCountView(assets.getReviewCount())
                .setSponsoredView(assets.getSponsored())
                .setTitleView(assets.getHeadline())
                .setWarningView(assets.getWarning())
                .build());
    }

    /**
     * Widens the Yandex Float rating to the Double that AdMob's setter takes, and keeps a missing
     * rating as null rather than 0.
     */
    private static Double starRating(NativeAd nativeAd) {
        Float rating = nativeAd.getAdAssets().getRating();
        return rating != null ? Double.valueOf(rating) : null;
    }

    /**
     * App install format: headline, body, call to action, store, price and star rating are set
     * once, in the constructor, with the Yandex title as headline and the domain as store.
     */
    private static final class AppInstallMapper extends NativeAppInstallAdMapper {
        /**
         * Kept so trackView binds the views to this same ad.
         */
        private final NativeAd nativeAd;
        /**
         * Passed to the binder, which finds the Yandex-only asset views by the ids it holds.
         */
        private final Bundle extras;

        AppInstallMapper(NativeAd nativeAd, Bundle extras) {
            this.nativeAd = nativeAd;
            this.extras = extras;
            com.yandex.mobile.ads.nativeads.NativeAdAssets assets = nativeAd.getAdAssets();
            setHeadline(assets.getTitle());
            setBody(assets.getBody());
            setCallToAction(assets.getCallToAction());
            setStore(assets.getDomain());
            setPrice(assets.getPrice());
            setStarRating(starRating(nativeAd));
        }

        @Override
        public void trackView(View view) {
            // A view of any other type is ignored, and the Yandex ad stays unbound.
            if (view instanceof NativeAppInstallAdView) {
                bind(nativeAd, view,
                        new AppInstallViewBinder(extras).bind((NativeAppInstallAdView) view));
            }
        }
    }

    /**
     * Content format: no store, price or rating, and the Yandex sponsored text becomes AdMob's
     * advertiser.
     */
    private static final class ContentMapper extends NativeContentAdMapper {
        private final NativeAd nativeAd;
        private final Bundle extras;

        ContentMapper(NativeAd nativeAd, Bundle extras) {
            this.nativeAd = nativeAd;
            this.extras = extras;
            com.yandex.mobile.ads.nativeads.NativeAdAssets assets = nativeAd.getAdAssets();
            setHeadline(assets.getTitle());
            setBody(assets.getBody());
            setCallToAction(assets.getCallToAction());
            setAdvertiser(assets.getSponsored());
        }

        @Override
        public void trackView(View view) {
            // Only a NativeContentAdView is bound; any other type leaves the ad unbound.
            if (view instanceof NativeContentAdView) {
                bind(nativeAd, view,
                        new ContentViewBinder(extras).bind((NativeContentAdView) view));
            }
        }
    }

    /**
     * Unified format carries the fields of both other mappers: advertiser from sponsored, store
     * from domain, plus price and star rating.
     */
    private static final class UnifiedMapper extends UnifiedNativeAdMapper {
        private final NativeAd nativeAd;
        private final Bundle extras;

        UnifiedMapper(NativeAd nativeAd, Bundle extras) {
            this.nativeAd = nativeAd;
            this.extras = extras;
            com.yandex.mobile.ads.nativeads.NativeAdAssets assets = nativeAd.getAdAssets();
            setHeadline(assets.getTitle());
            setBody(assets.getBody());
            setCallToAction(assets.getCallToAction());
            setAdvertiser(assets.getSponsored());
            setStore(assets.getDomain());
            setPrice(assets.getPrice());
            setStarRating(starRating(nativeAd));
        }

        @Override
        public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                Map<String, View> nonclickableAssetViews) {
            // AdMob's clickable and non-clickable asset maps are not used; the binder finds the
            // asset views on the UnifiedNativeAdView itself.
            if (containerView instanceof UnifiedNativeAdView) {
                bind(nativeAd, containerView,
                        new UnifiedViewBinder(extras).bind((UnifiedNativeAdView) containerView));
            }
        }
    }
}
