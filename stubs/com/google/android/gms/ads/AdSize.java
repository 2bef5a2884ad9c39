// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize: the banner size, in dp, that
// AdMob asks of a banner adapter.
package com.google.android.gms.ads;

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
