// Stand-in for the Google Mobile Ads class RequestConfiguration, written for this build (no network, no ad server).
package com.google.android.gms.ads;

public class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static class Builder {

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
