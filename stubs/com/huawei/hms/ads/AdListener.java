// Stand-in for the Huawei HMS Ads class AdListener, written for this build (no network, no ad server).
package com.huawei.hms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
