// Stand-in for the Google Mobile Ads class AdSize, written for this build (no network, no ad server).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Width is taken as given (dp). Height is 15% of the width, kept between 50 and 90 dp and never
     * taller than 15% of the screen height in the current orientation.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = (int) (metrics.heightPixels / metrics.density);
        int height = Math.round(width * 0.15f);
        height = Math.max(50, Math.min(90, height));
        height = Math.min(height, Math.max(50, screenHeightDp * 15 / 100));
        return new AdSize(width, height);
    }
}
