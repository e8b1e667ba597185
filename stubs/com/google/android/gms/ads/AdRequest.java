// Stand-in for the Google Mobile Ads class AdRequest, written for this build (no network, no ad server).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
