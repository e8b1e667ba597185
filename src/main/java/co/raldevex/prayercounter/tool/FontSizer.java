/*
 * Holds three text sizes shared through a lazily created instance. setDefaultSizes copies the
 * dimension resources unchanged, and calculateFontSizes scales them by the screen's aspect ratio.
 * Callers read the sizes through the getters after one of these has run; before that the sizes are
 * 0.
 */
package co.raldevex.prayercounter.tool;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

import co.raldevex.prayercounter.R;

public class FontSizer {

    private float counterSize, mediumTextSize, xLargeTextSize;
    static FontSizer instance;

    private final int BASE_PHONE_HEIGHT = 1920;
    private final int BASE_PHONE_WIDTH = 1080;

    public FontSizer() {
    }

    public static FontSizer getInstance() {
        if (instance == null)
            instance = new FontSizer();
        return instance;
    }

    public void setDefaultSizes(Activity activity) {
        Resources resources = activity.getResources();

        counterSize = resources.getDimension(R.dimen.counter_size);
        mediumTextSize = resources.getDimension(R.dimen.medium_text_size);
        xLargeTextSize = resources.getDimension(R.dimen.xlarge_text_size);
    }

    /**
     * The multiplier is the width-to-height ratio divided by 1080/1920, e.g. 1080x1920 gives 1.0
     * and 1080x2400 gives 0.45 × 1.778 = 0.8, so taller screens get smaller text. With a height of
     * 0 the float division gives infinite or NaN sizes.
     */
    public void calculateFontSizes(Activity activity, int height, int width) {
        float ratio = (float) width / height;
        // scale relative to a 9:16 screen
        float fontMultiplier = ratio * ((float) BASE_PHONE_HEIGHT / BASE_PHONE_WIDTH);
        Resources resources = activity.getResources();

        counterSize = resources.getDimension(R.dimen.counter_size) * fontMultiplier;
        mediumTextSize = resources.getDimension(R.dimen.medium_text_size) * fontMultiplier;
        xLargeTextSize = resources.getDimension(R.dimen.xlarge_text_size) * fontMultiplier;

        Log.e("Font","PW:"+width);
        Log.e("Font","PH:"+height);
        Log.e("Font","F:"+fontMultiplier);
        Log.e("Font","C:"+counterSize);
        Log.e("Font","M:"+mediumTextSize);
        Log.e("Font","XL:"+xLargeTextSize);
    }

    public float getCounterSize() {
        return counterSize;
    }

    public float getMediumTextSize() {
        return mediumTextSize;
    }

    public float getXLargeTextSize() {
        return xLargeTextSize;
    }
}
