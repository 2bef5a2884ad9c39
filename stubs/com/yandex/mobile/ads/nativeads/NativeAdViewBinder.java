// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAdViewBinder: the view
// that shows a native ad and its asset views, keyed by asset name.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeAdViewBinder {
    final View nativeAdView;
    final Map<String, View> assetViews;

    private NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        assetViews = builder.assetViews;
    }

    public static final class Builder {
        private final View nativeAdView;
        private final Map<String, View> assetViews = new LinkedHashMap<>();

        public Builder(View nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        private Builder set(String asset, View view) {
            if (view != null) {
                assetViews.put(asset, view);
            }
            return this;
        }

        public Builder setAgeView(TextView view) {
            return set("age", view);
        }

        public Builder setBodyView(TextView view) {
            return set("body", view);
        }

        public Builder setCallToActionView(TextView view) {
            return set("call_to_action", view);
        }

        public Builder setDomainView(TextView view) {
            return set("domain", view);
        }

        public Builder setFaviconView(ImageView view) {
            return set("favicon", view);
        }

        public Builder setFeedbackView(TextView view) {
            return set("feedback", view);
        }

        public Builder setIconView(ImageView view) {
            return set("icon", view);
        }

        public Builder setImageView(ImageView view) {
            return set("image", view);
        }

        public Builder setPriceView(TextView view) {
            return set("price", view);
        }

        public <T extends View & Rating> Builder setRatingView(T view) {
            return set("rating", view);
        }

        public Builder setReviewCountView(TextView view) {
            return set("review_count", view);
        }

        public Builder setSponsoredView(TextView view) {
            return set("sponsored", view);
        }

        public Builder setTitleView(TextView view) {
            return set("title", view);
        }

        public Builder setWarningView(TextView view) {
            return set("warning", view);
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
