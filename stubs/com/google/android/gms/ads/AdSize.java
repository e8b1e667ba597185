// Stand-in for the Google Mobile Ads class AdSize, written for this build (no network, no ad server).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** In dp. */
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Width is taken as given (dp); the height is 15% of it, kept between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }
}
