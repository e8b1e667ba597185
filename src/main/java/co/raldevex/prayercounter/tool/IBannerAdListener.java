/*
 * Callback that both banner creators in CommonFunctions call when their ad has loaded.
 */
package co.raldevex.prayercounter.tool;

public interface IBannerAdListener {
    void onAdLoaded();
}
