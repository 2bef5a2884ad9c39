// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.banner.BannerAdView. With no network, a
// load answers at once: loaded when a block id is set, else failed as an invalid request. The view
// takes its ad size; a click on it opens the ad's link, outside the app unless links open in it.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public final class BannerAdView extends View {
    private String blockId;
    private boolean openLinksInApp;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
        // This stub never calls onReturnedToApplication; Yandex reports it when the user comes
        // back.
        setOnClickListener(view -> {
            if (!openLinksInApp) {
                listener.onLeftApplication();
            }
        });
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.getWidth() * density));
        setMinimumHeight(Math.round(adSize.getHeight() * density));
    }

    public void shouldOpenLinksInApp(boolean openLinksInApp) {
        this.openLinksInApp = openLinksInApp;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (blockId == null || blockId.isEmpty()) {
            listener.onAdFailedToLoad(
                    new AdRequestError(AdRequestError.Code.INVALID_REQUEST, "Block id is not set"));
        } else {
            listener.onAdLoaded();
        }
    }
}
