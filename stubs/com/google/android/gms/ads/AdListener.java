// Stand-in for the Google Mobile Ads class AdListener, written for this build (no network, no ad server).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
