// Stand-in for the Huawei HMS Ads class AdParam, written for this build (no network, no ad server).
package com.huawei.hms.ads;

public class AdParam {

    private AdParam() {
    }

    public static class Builder {

        public AdParam build() {
            return new AdParam();
        }
    }
}
