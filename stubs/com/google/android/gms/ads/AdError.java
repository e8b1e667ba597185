// Stand-in for the Google Mobile Ads class AdError, written for this build (no network, no ad server).
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
