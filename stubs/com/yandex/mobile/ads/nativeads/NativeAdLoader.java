// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.nativeads.NativeAdLoader. With no network,
// a load answers at once: failed as an invalid request when the configuration names no block id,
// else loaded with the stand-in's test ad, whose texts name the block id.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdLoader {
    private NativeAdLoadListener listener;

    /**
     * The context is ignored in this stub, unlike Yandex, which uses it to load the ad.
     */
    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        String blockId = configuration.getBlockId();
        if (blockId == null || blockId.isEmpty()) {
            listener.onAdFailedToLoad(
                    new AdRequestError(AdRequestError.Code.INVALID_REQUEST, "Block id is not set"));
            return;
        }
        Map<String, String> texts = new HashMap<>();
        texts.put("title", "Test ad of " + blockId);
        texts.put("body", "Served by the Yandex stand-in");
        texts.put("call_to_action", "Open");
        texts.put("domain", "example.com");
        texts.put("price", "Free");
        texts.put("sponsored", "Yandex stand-in");
        texts.put("age", "18+");
        texts.put("review_count", "3");
        texts.put("warning", "Test ad");
        listener.onAdLoaded(new NativeAd(new NativeAdAssets(texts, 4.5f)));
    }
}
