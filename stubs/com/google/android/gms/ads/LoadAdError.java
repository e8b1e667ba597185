// Stand-in for the Google Mobile Ads class LoadAdError, written for this build (no network, no ad server).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
