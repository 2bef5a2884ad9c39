// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.banner.AdSize: a banner's size in dp.
package com.yandex.mobile.ads.banner;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
