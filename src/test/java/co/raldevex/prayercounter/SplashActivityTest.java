/*
 * Robolectric tests that launch SplashActivity under a chosen default Locale, then check the
 * language it stores in SettingsInfo, the text it shows, and that it opens MainActivity and
 * finishes after a delay. launchIn sets the JVM default locale before building the activity, and
 * restoreLocale puts the captured device locale back after each test so one test's language can't
 * leak into the next.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.NotificationChannelManager;
import co.raldevex.prayercounter.tool.SettingsInfo;

import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.hms.ads.HwAds;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

/** The splash screen, and findLocale's choice of language. */
public class SplashActivityTest extends AppTestBase {

    /**
     * Captured when JUnit creates the test instance, before any launchIn call changes the default.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    private SplashActivity launchIn(Locale locale) {
        // Must come before buildActivity, because the splash picks its language while it is being
        // set up.
        Locale.setDefault(locale);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchTakesTheDeviceLanguageThenOpensMain() {
        SplashActivity activity = launchIn(Locale.FRENCH);
        SettingsInfo settings = SettingsInfo.getInstance(activity);
        TextView title = activity.findViewById(R.id.splash_txt_definition);

        assertEquals(2, settings.getSelectedLanguageIndex());
        assertEquals("fr", settings.getSelectedLanguageTag());
        assertEquals("Salah Compteur \n\npour les Musulmans", title.getText().toString());
        assertNotNull(activity.findViewById(R.id.splash_img_logo).getAnimation());
        // The channel looked up is CHANNEL_ID with "1" appended.
        assertNotNull(activity.getSystemService(NotificationManager.class)
                .getNotificationChannel(NotificationChannelManager.CHANNEL_ID + "1"));

        // At 300 ms the layout is measured and font sizes are known, but no next screen has
        // started yet.
        idle(300);
        assertTrue(SplashActivity.MAIN_CONTAINER_HEIGHT > 0);
        assertTrue(FontSizer.getInstance().getXLargeTextSize() > 0);
        assertEquals(FontSizer.getInstance().getXLargeTextSize(), title.getTextSize(), 0.01);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 300 + 2700 = 3000 ms in total, which is when MainActivity has been started.
        idle(2700);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void huaweiStackStartsHwAdsAndCrashCollection() {
        startOnHuaweiStack();
        launchIn(Locale.ENGLISH);
        assertTrue(HwAds.isInitialized());
        assertTrue(AGConnectCrash.getInstance().isCrashCollectionEnabled());
    }

    @Test
    public void unknownLanguageFallsBackToEnglishButKeepsItsTag() {
        SettingsInfo settings = SettingsInfo.getInstance(launchIn(Locale.JAPANESE));
        // Japanese has no index of its own, so index 1 (English) is chosen while the tag still
        // reads "ja".
        assertEquals(1, settings.getSelectedLanguageIndex());
        assertEquals("ja", settings.getSelectedLanguageTag());
    }

    @Test
    public void aStoredLanguageIsKept() throws Exception {
        launchIn(Locale.FRENCH);
        // Drops the in-memory singletons, so the second launch must read the stored French choice;
        // the German locale is then ignored.
        clearSingletons();
        SplashActivity activity = launchIn(Locale.GERMAN);
        assertEquals(2, SettingsInfo.getInstance(activity).getSelectedLanguageIndex());
        assertEquals("Salah Compteur \n\npour les Musulmans",
                text(activity, R.id.splash_txt_definition));
    }
}
