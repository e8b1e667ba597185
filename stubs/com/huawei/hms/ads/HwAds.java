// Stand-in for the Huawei HMS Ads class HwAds, written for this build (no network, no ad server).
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {

    private static boolean initialized;

    private HwAds() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
