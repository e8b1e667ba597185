// Stand-in for the Huawei HMS Ads class BannerAdSize, written for this build (no network, no ad server).
package com.huawei.hms.ads;

public class BannerAdSize {

    /**
     * Full screen width (-1), with the height picked from the screen (-2).
     */
    public static final BannerAdSize BANNER_SIZE_SMART = new BannerAdSize(-1, -2);

    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
