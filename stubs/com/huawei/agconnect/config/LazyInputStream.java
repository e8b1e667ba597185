// Stand-in for the Huawei AGConnect class LazyInputStream, written for this build (no network, no ad server).
package com.huawei.agconnect.config;

import android.content.Context;
import java.io.InputStream;

public abstract class LazyInputStream {

    /**
     * The stream is asked for later, with the config's context, so nothing is kept here.
     */
    public LazyInputStream(Context context) {
    }

    /**
     * May return null when there is nothing to read.
     */
    public abstract InputStream get(Context context);
}
