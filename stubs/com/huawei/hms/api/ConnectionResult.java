// Stand-in for the Huawei HMS class ConnectionResult, written for this build (no network, no ad server).
package com.huawei.hms.api;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
