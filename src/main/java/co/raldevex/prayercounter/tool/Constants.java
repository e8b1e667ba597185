/*
 * Shared constants: asset paths for two fonts, the banner unit ids read by CommonFunctions, and
 * the Huawei API key.
 */
package co.raldevex.prayercounter.tool;

public class Constants {
    public static final String FONT_TYPE_COPPERPLATE = "fonts/Copperplate.ttc";
    public static final String FONT_TYPE_HERCULANUM = "fonts/Herculanum-Regular.ttf";

    public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static final String HUAWEI_BANNER_ID = "YOUR_HUAWEI_BANNER_ID";

    /**
     * Not final, so it can be assigned at runtime before getHuaweiApiKey reads it.
     */
    public static String HUAWEI_API_KEY = "";
}
