/*
 * Creates banner ads for either the Google Mobile Ads SDK or the Huawei ads SDK. Each creator
 * returns null when checkAdsStatus reports true and adds nothing to the layout, so callers must
 * handle null. Otherwise it adds the banner to adLayout, starts a load, and passes the load event
 * on to the optional IBannerAdListener. Static helpers return the Huawei API key as stored or
 * URL-encoded.
 */
package co.raldevex.prayercounter.tool;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommonFunctions {

    public AdView createBannerAdView(Activity activity, LinearLayout adLayout, IBannerAdListener listener) {

        boolean premiumStatus = checkAdsStatus();
        if (premiumStatus) {
            return null;
        }

        // The banner is sized and given its unit id before loadAd is called.
        AdView bannerView = new AdView(activity);
        bannerView.setAdSize(getAdSize(activity));
        bannerView.setAdUnitId(Constants.ADMOB_BANNER_ID);
        adLayout.addView(bannerView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
        return bannerView;
    }

    /**
     * Converts the screen width in pixels to density-independent units, e.g. 1080 px at density
     * 2.625 gives 411 dp after truncation.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public BannerView createHuaweiBannerAdView(Activity activity, LinearLayout adLayout, IBannerAdListener listener) {

        boolean premiumStatus = checkAdsStatus();
        if (premiumStatus) {
            return null;
        }

        // Built from the application context rather than the activity.
        BannerView bannerView = new BannerView(activity.getApplicationContext());
        bannerView.setAdId(Constants.HUAWEI_BANNER_ID);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_SMART);

        adLayout.addView(bannerView);
        AdParam adParam = new AdParam.Builder().build();

        // The listener is attached before loadAd, so the load event is delivered to it.
        bannerView.setAdListener(new com.huawei.hms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
        bannerView.loadAd(adParam);
        return bannerView;
    }

    public static String getHuaweiApiKey() {
        return getHuaweiApiKey(false);
    }

    public static String getHuaweiApiKeyAsEncoded() {
        return getHuaweiApiKey(true);
    }

    /**
     * Reads HUAWEI_API_KEY at call time, so a value assigned at runtime is picked up. URL encoding
     * is form style, turning spaces into '+'. UTF-8 is a charset every Java platform must support,
     * so in practice the null fallback is not reached.
     */
    private static String getHuaweiApiKey(boolean returnEncoded) {
        String key = Constants.HUAWEI_API_KEY;

        if (returnEncoded) {
            try {
                return URLEncoder.encode(key, "utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("HuaweiKeyEncode", "encode apikey error");
                return null;
            }
        } else {
            return key;
        }
    }

    public boolean checkAdsStatus() {
        boolean premiumStatus = false;
        return premiumStatus;
    }
}
