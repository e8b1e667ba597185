// Stand-in for the Huawei AGConnect class AGConnectCrash, written for this build (no network, no ad server).
package com.huawei.agconnect.crash;

public class AGConnectCrash {

    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private boolean crashCollectionEnabled;

    private AGConnectCrash() {
    }

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enable) {
        crashCollectionEnabled = enable;
    }

    public boolean isCrashCollectionEnabled() {
        return crashCollectionEnabled;
    }
}
