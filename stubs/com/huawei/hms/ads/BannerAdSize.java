// Stand-in for the Huawei HMS Ads class BannerAdSize, written for this build (no network, no ad server).
package com.huawei.hms.ads;

public class BannerAdSize {

    /** Full width; BannerView gives it a phone banner's height. */
    public static final BannerAdSize BANNER_SIZE_SMART = new BannerAdSize();

    private BannerAdSize() {
    }
}
