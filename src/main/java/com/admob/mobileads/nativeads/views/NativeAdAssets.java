package com.admob.mobileads.nativeads.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.nativeads.Rating;

/**
 * Immutable holder of the optional asset views for one native ad; any field may be null when the
 * layout lacks that view.
 */
public final class NativeAdAssets {

    @Nullable
    private final TextView age;
    @Nullable
    private final TextView body;
    @Nullable
    private final TextView callToAction;
    @Nullable
    private final TextView store;
    @Nullable
    private final ImageView favicon;
    @Nullable
    private final TextView feedback;
    @Nullable
    private final ImageView icon;
    @Nullable
    private final ImageView image;
    @Nullable
    private final TextView price;
    @Nullable
    private final View rating;
    @Nullable
    private final TextView reviewCount;
    @Nullable
    private final TextView sponsored;
    @Nullable
    private final TextView headline;
    @Nullable
    private final TextView warning;

    /**
     * Copies every builder field, so later builder changes don't affect this instance.
     */
    private NativeAdAssets(@NonNull Builder builder) {
        age = builder.age;
        body = builder.body;
        callToAction = builder.callToAction;
        store = builder.store;
        favicon = builder.favicon;
        feedback = builder.feedback;
        icon = builder.icon;
        image = builder.image;
        price = builder.price;
        rating = builder.rating;
        reviewCount = builder.reviewCount;
        sponsored = builder.sponsored;
        headline = builder.headline;
        warning = builder.warning;
    }

    /**
     * Gets age view.
     */
    @Nullable
    public final TextView getAge() {
        return age;
    }

    /**
     * Gets body view.
     */
    @Nullable
    public final TextView getBody() {
        return body;
    }

    /**
     * Gets call to action view.
     */
    @Nullable
    public final TextView getCallToAction() {
        return callToAction;
    }

    /**
     * Gets store view.
     */
    @Nullable
    public final TextView getStore() {
        return store;
    }

    /**
     * Gets favicon view.
     */
    @Nullable
    public final ImageView getFavicon() {
        return favicon;
    }

    /**
     * Gets feedback view.
     */
    @Nullable
    public final TextView getFeedback() {
        return feedback;
    }

    /**
     * Gets icon view.
     */
    @Nullable
    public final ImageView getIcon() {
        return icon;
    }

    /**
     * Gets image view.
     */
    @Nullable
    public final ImageView getImage() {
        return image;
    }

    /**
     * Gets price view.
     */
    @Nullable
    public final TextView getPrice() {
        return price;
    }

    /**
     * Gets rating view.
     */
    @Nullable
    public final <T extends View & Rating> T getRating() {
        return (T) rating;
    }

    /**
     * Gets review count view.
     */
    @Nullable
    public final TextView getReviewCount() {
        return reviewCount;
    }

    /**
     * Gets sponsored view.
     */
    @Nullable
    public final TextView getSponsored() {
        return sponsored;
    }

    /**
     * Gets headline view.
     */
    @Nullable
    public final TextView getHeadline() {
        return headline;
    }

    /**
     * Gets warning view.
     */
    @Nullable
    public final TextView getWarning() {
        return warning;
    }

    /**
     * Setters are package-private, so only the binders in this package can fill the assets; unset
     * fields stay null.
     */
    public static final class Builder {

        @Nullable
        private TextView age;
        @Nullable
        private TextView body;
        @Nullable
        private TextView callToAction;
        @Nullable
        private TextView store;
        @Nullable
        private ImageView favicon;
        @Nullable
        private TextView feedback;
        @Nullable
        private ImageView icon;
        @Nullable
        private ImageView image;
        @Nullable
        private TextView price;
        @Nullable
        private View rating;
        @Nullable
        private TextView reviewCount;
        @Nullable
        private TextView sponsored;
        @Nullable
        private TextView headline;
        @Nullable
        private TextView warning;

        /**
         * Returns a {@link NativeAdAssets} instance with defined parameters.
         */
        @NonNull
        public final NativeAdAssets build() {
            return new NativeAdAssets(this);
        }

        /**
         * Sets age view.
         *
         * @param age the age view
         * @return the Builder
         */
        @NonNull
        final Builder setAge(@Nullable TextView age) {
            this.age = age;
            return this;
        }

        /**
         * Sets body view.
         *
         * @param body the body view
         * @return the Builder
         */
        @NonNull
        final Builder setBody(@Nullable TextView body) {
            this.body = body;
            return this;
        }

        /**
         * Sets call to action view.
         *
         * @param callToAction the call to action view
         * @return the Builder
         */
        @NonNull
        final Builder setCallToAction(@Nullable TextView callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        /**
         * Sets store view.
         *
         * @param store the store view
         * @return the Builder
         */
        @NonNull
        final Builder setStore(@Nullable TextView store) {
            this.store = store;
            return this;
        }

        /**
         * Sets favicon view.
         *
         * @param favicon the favicon view
         * @return the Builder
         */
        @NonNull
        final Builder setFavicon(@Nullable ImageView favicon) {
            this.favicon = favicon;
            return this;
        }

        /**
         * Sets feedback view.
         *
         * @param feedback the feedback view
         * @return the Builder
         */
        @NonNull
        final Builder setFeedback(@Nullable TextView feedback) {
            this.feedback = feedback;
            return this;
        }

        /**
         * Sets icon view.
         *
         * @param icon the icon view
         * @return the Builder
         */
        @NonNull
        final Builder setIcon(@Nullable ImageView icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Sets image view.
         *
         * @param image the image view
         * @return the Builder
         */
        @NonNull
        final Builder setImage(@Nullable ImageView image) {
            this.image = image;
            return this;
        }

        /**
         * Sets price view.
         *
         * @param price the price view
         * @return the Builder
         */
        @NonNull
        final Builder setPrice(@Nullable TextView price) {
            this.price = price;
            return this;
        }

        /**
         * Sets rating view.
         *
         * @param rating the rating view
         * @return the Builder
         */
        @NonNull
        final <T extends View & Rating> Builder setRating(@Nullable T rating) {
            this.rating = rating;
            return this;
        }

        /**
         * Sets review count view.
         *
         * @param reviewCount the review count view
         * @return the Builder
         */
        @NonNull
        final Builder setReviewCount(@Nullable TextView reviewCount) {
            this.reviewCount = reviewCount;
            return this;
        }

        /**
         * Sets sponsored view.
         *
         * @param sponsored the sponsored view
         * @return the Builder
         */
        @NonNull
        final Builder setSponsored(@Nullable TextView sponsored) {
            this.sponsored = sponsored;
            return this;
        }

        /**
         * Sets headline view.
         *
         * @param headline the headline view
         * @return the Builder
         */
        @NonNull
        final Builder setHeadline(@Nullable TextView headline) {
            this.headline = headline;
            return this;
        }

        /**
         * Sets warning view.
         *
         * @param warning the warning view
         * @return the Builder
         */
        @NonNull
        final Builder setWarning(@Nullable TextView warning) {
            this.warning = warning;
            return this;
        }
    }

}
