// Stand-in for the Huawei AGConnect class AGConnectInstance, written for this build (no network, no ad server).
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {

    private static AGConnectInstance instance;

    private final Context context;

    private AGConnectInstance(Context context) {
        this.context = context;
    }

    /**
     * Keeps an instance bound to the application context.
     */
    public static void initialize(Context context) {
        instance = new AGConnectInstance(context.getApplicationContext());
    }

    /**
     * Null until initialize has run.
     */
    public static AGConnectInstance getInstance() {
        return instance;
    }
}
