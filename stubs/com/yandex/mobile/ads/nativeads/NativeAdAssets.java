// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAdAssets: a native ad's
// texts, keyed by asset name, and its rating.
package com.yandex.mobile.ads.nativeads;

import java.util.Map;

/**
 * Only six texts have getters here, while Yandex's class also offers getAge, getReviewCount and
 * getWarning.
 */
public final class NativeAdAssets {
    final Map<String, String> texts;
    private final Float rating;

    NativeAdAssets(Map<String, String> texts, Float rating) {
        this.texts = texts;
        this.rating = rating;
    }

    public String getTitle() {
        return texts.get("title");
    }

    public String getBody() {
        return texts.get("body");
    }

    public String getCallToAction() {
        return texts.get("call_to_action");
    }

    public String getDomain() {
        return texts.get("domain");
    }

    public String getPrice() {
        return texts.get("price");
    }

    public String getSponsored() {
        return texts.get("sponsored");
    }

    public Float getRating() {
        return rating;
    }
}
