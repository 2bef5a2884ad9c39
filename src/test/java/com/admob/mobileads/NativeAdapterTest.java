/*
 * Tests the Yandex native-ad adapter under Robolectric for the app-install, content and unified
 * formats. Each load hands a mapper to a recording AdMob listener, and the test checks the
 * mapper's fields and how its views are bound. Asset views are added to column and registered by
 * id in the extras bundle that requestNativeAd receives, while other views are set directly on the
 * AdMob ad view. show() must run before trackView so the views are attached to the activity. The
 * last test checks which views the binder accepts or drops.
 */
package com.admob.mobileads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.admob.mobileads.nativeads.views.AppInstallViewBinder;
import com.admob.mobileads.nativeads.views.ContentViewBinder;
import com.admob.mobileads.nativeads.views.NativeAdAssets;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.yandex.mobile.ads.nativeads.Rating;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdapterTest {
    private static final String BLOCK = "{\"blockID\":\"R-1\"}";
    /**
     * This is the headline the loaded ad is expected to carry for block R-1.
     */
    private static final String HEADLINE = "Test ad of R-1";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder admob = new Recorder();
    /**
     * add() fills this bundle before load. The same bundle reaches requestNativeAd and the view
     * binders.
     */
    private final Bundle extras = new Bundle();
    /**
     * Holds every added view. It joins the ad view only in show() or in the binder test, so asset
     * views can exist before the ad view does.
     */
    private final LinearLayout column = new LinearLayout(activity);

    /** The app's rating view. */
    public static final class Stars extends RatingBar implements Rating {
        public Stars(Context context) {
            super(context);
        }
    }

    /**
     * Exactly one format flag is true, matched against the string, and any other string requests
     * no format. Location and keywords are null, so the request carries neither.
     */
    private static NativeMediationAdRequest request(final String format) {
        return new NativeMediationAdRequest() {
            @Override
            public Location getLocation() {
                return null;
            }

            @Override
            public Set<String> getKeywords() {
                return null;
            }

            @Override
            public boolean isAppInstallAdRequested() {
                return format.equals("app install");
            }

            @Override
            public boolean isContentAdRequested() {
                return format.equals("content");
            }

            @Override
            public boolean isUnifiedNativeAdRequested() {
                return format.equals("unified");
            }
        };
    }

    /** Requests a native ad as AdMob does; returns what the first callback received. */
    private Object load(String format, String serverParameter) {
        // As with banners, this relies on the listener being called before requestNativeAd
        // returns.
        new YandexNative().requestNativeAd(activity, admob.of(CustomEventNativeListener.class),
                serverParameter, request(format), extras);
        return admob.received.get(0);
    }

    /** Adds a view to the ad's layout; with an asset name, under an id that the extras give. */
    private <T extends View> T add(T view, String asset) {
        // A view without an asset name gets no id and no extras entry. It serves an ad-view
        // setter, or tests that the binder ignores it.
        if (asset != null) {
            view.setId(View.generateViewId());
            extras.putInt(asset, view.getId());
        }
        column.addView(view);
        return view;
    }

    private TextView text(String asset) {
        return add(new TextView(activity), asset);
    }

    /** Shows the ad view in the activity, as AdMob's app does before AdMob tracks it. */
    private void show(ViewGroup adView) {
        // The column becomes a child of the ad view, and the ad view becomes the activity's
        // content. Id lookups from the ad view then reach the asset views.
        adView.addView(column);
        activity.setContentView(adView);
    }

    @Test
    public void appInstallAdIsMappedAndItsViewsBoundWithEventsReachingAdMob() {
        // Stars implements Rating, so the rating asset accepts it and its rating reads back as
        // 4.5.
        Stars stars = add(new Stars(activity), "rating");
        TextView age = text("age");
        NativeAppInstallAdMapper mapper = (NativeAppInstallAdMapper) load("app install", BLOCK);
        assertEquals(HEADLINE + " example.com Free 4.5", mapper.getHeadline() + " "
                + mapper.getStore() + " " + mapper.getPrice() + " " + mapper.getStarRating());
        NativeAppInstallAdView adView = new NativeAppInstallAdView(activity);
        adView.setHeadlineView(text(null));
        show(adView);
        // Binding fills the headline, age and rating and reports onAdImpression, as the next two
        // assertions expect.
        mapper.trackView(adView);
        assertEquals(HEADLINE + " 18+ 4.5", ((TextView) adView.getHeadlineView()).getText() + " "
                + age.getText() + " " + stars.getRating());
        // Clicking any bound asset, here the age text, counts as a click that leaves the app.
        age.performClick();
        assertEquals(asList("onAdLoaded(AppInstallMapper)", "onAdImpression", "onAdClicked",
                "onAdLeftApplication"), admob.calls);
    }

    @Test
    public void contentAdPutsDomainInStoreAndAdvertiserInSponsored() {
        // This view is registered under domain, which the content binder returns as the store
        // asset.
        TextView domain = text("domain");
        NativeContentAdMapper mapper = (NativeContentAdMapper) load("content", BLOCK);
        assertEquals(HEADLINE + " Yandex stand-in",
                mapper.getHeadline() + " " + mapper.getAdvertiser());
        NativeContentAdView adView = new NativeContentAdView(activity);
        adView.setAdvertiserView(text(null));
        show(adView);
        // Binding directly, without the mapper, shows the mapping: the domain view becomes the
        // store and the advertiser view becomes sponsored.
        NativeAdAssets assets = new ContentViewBinder(extras).bind(adView);
        assertSame(domain, assets.getStore());
        assertSame(adView.getAdvertiserView(), assets.getSponsored());

        mapper.trackView(adView);
        assertEquals("example.com Yandex stand-in", domain.getText() + " "
                + ((TextView) adView.getAdvertiserView()).getText());
        // Nothing is clicked here, so only load and impression are recorded.
        assertEquals(asList("onAdLoaded(ContentMapper)", "onAdImpression"), admob.calls);
    }

    @Test
    public void unifiedAdIsMappedAndBound() {
        UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) load("unified", BLOCK);
        assertEquals(HEADLINE + " Yandex stand-in example.com Free 4.5", mapper.getHeadline() + " "
                + mapper.getAdvertiser() + " " + mapper.getStore() + " " + mapper.getPrice() + " "
                + mapper.getStarRating());
        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
        adView.setAdvertiserView(text(null));
        show(adView);
        // The empty maps pass no asset views by name, yet the advertiser text is still filled
        // through the view set on the ad view.
        mapper.trackViews(adView, Collections.emptyMap(), Collections.emptyMap());
        assertEquals("Yandex stand-in",
                ((TextView) adView.getAdvertiserView()).getText().toString());
        adView.getAdvertiserView().performClick();
        assertEquals(asList("onAdLoaded(UnifiedMapper)", "onAdImpression", "onAdClicked",
                "onAdLeftApplication"), admob.calls);
    }

    @Test
    public void failedLoadsReachAdMobAsMappedCodes() {
        // Both a missing blockID and non-JSON are expected to fail with code 1.
        load("unified", "{}");
        load("unified", "not JSON");
        assertEquals(asList("onAdFailedToLoad(1)", "onAdFailedToLoad(1)"), admob.calls);
    }

    @Test
    public void binderDropsWrongWidgetTypesMissingIdsAndRatingViewsThatAreNotRatings() {
        // A plain RatingBar does not implement Rating, so the rating asset is dropped even though
        // its id is in the extras.
        add(new RatingBar(activity), "rating");
        TextView age = text(null);
        // The age view gets an id but no extras entry, so the binder returns null for it.
        age.setId(View.generateViewId());
        NativeAppInstallAdView adView = new NativeAppInstallAdView(activity);
        // The icon slot gets a TextView and the body an ImageView, so both come back null. The
        // price and image slots get matching widgets and are returned as set.
        adView.setIconView(text(null));
        adView.setBodyView(add(new ImageView(activity), null));
        adView.setPriceView(text(null));
        adView.setImageView(add(new ImageView(activity), null));
        // No setContentView is needed here: binding works on the view tree alone.
        adView.addView(column);
        NativeAdAssets assets = new AppInstallViewBinder(extras).bind(adView);
        assertNull(assets.getIcon());
        assertNull(assets.getBody());
        assertSame(adView.getPriceView(), assets.getPrice());
        assertSame(adView.getImageView(), assets.getImage());
        assertNull(assets.getAge());
        assertNull(assets.getRating());
    }
}
