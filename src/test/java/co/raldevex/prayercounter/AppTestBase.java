package co.raldevex.prayercounter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import co.raldevex.prayercounter.tool.Constants;
import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.IntersThread;
import co.raldevex.prayercounter.tool.LogManager;
import co.raldevex.prayercounter.tool.NotificationChannelManager;
import co.raldevex.prayercounter.tool.PermissionsInfo;
import co.raldevex.prayercounter.tool.SettingsInfo;

import com.google.firebase.FirebaseApp;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.hms.ads.HwAds;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The tests' own helper: starts the app as Android does, and clears after each test the
 * singletons that would otherwise keep the first test's Activity for the whole process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final int[] TABS = {R.id.main_btn_bottom_bar_1, R.id.main_btn_bottom_bar_2,
            R.id.main_btn_bottom_bar_3, R.id.main_btn_bottom_bar_4, R.id.main_btn_bottom_bar_5,
            R.id.main_btn_bottom_bar_6};
    protected static final int[] COUNTS = {R.id.sala_txt_count_1, R.id.sala_txt_count_2,
            R.id.sala_txt_count_3, R.id.sala_txt_count_4, R.id.sala_txt_count_5, R.id.sala_txt_count_6};

    protected SplashActivity splash;
    protected ActivityController<MainActivity> mainController;

    /** Launches SplashActivity, lets its 3 seconds pass and opens the MainActivity it asked for. */
    protected MainActivity startApp() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        return mainController.get();
    }

    /**
     * Installs the HMS Core package and starts MyApplication again on it, as a Huawei device
     * without Google services would (Robolectric created the application before the test ran).
     */
    protected static MyApplication startOnHuaweiStack() {
        installHmsCore();
        MyApplication app = new MyApplication();
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    protected static void installHmsCore() {
        PackageInfo hmsCore = new PackageInfo();
        hmsCore.packageName = "com.huawei.hwid";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(hmsCore);
    }

    /** Taps a view, such as a tab or a keyboard key, and lets the main thread run. */
    protected static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle(100);
    }

    protected static String text(Activity activity, int textViewId) {
        return ((TextView) activity.findViewById(textViewId)).getText().toString();
    }

    protected static boolean shows(Activity activity, int drawableId, Drawable drawable) {
        return drawable != null
                && drawable.getConstantState() == activity.getDrawable(drawableId).getConstantState();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Forgets the singletons that keep an Activity, as a new process would; preferences stay, and
     * so does the service stack that MyApplication picked.
     */
    protected static void clearSingletons() throws Exception {
        IntersThread watcher = (IntersThread) reset(IntersThread.class, "instance");
        if (watcher != null)
            watcher.setEnable(false);
        reset(SettingsInfo.class, "settingsInfo");
        reset(LogManager.class, "logManager");
        reset(FontSizer.class, "instance");
        reset(NotificationChannelManager.class, "notificationChannelManager");
    }

    @After
    public void resetProcessState() throws Exception {
        clearSingletons();
        reset(PermissionsInfo.class, "permissionsInfo");
        SplashActivity.MAIN_CONTAINER_HEIGHT = 0;
        SplashActivity.MAIN_CONTAINER_WIDTH = 0;
        Constants.HUAWEI_API_KEY = "";
        FirebaseApp.clearInstancesForTest();
        reset(AGConnectInstance.class, "instance");
        reset(AGConnectServicesConfig.class, "instance");
        AGConnectCrash.getInstance().enableCrashCollection(false);
        Field hwAdsReady = HwAds.class.getDeclaredField("initialized");
        hwAdsReady.setAccessible(true);
        hwAdsReady.setBoolean(null, false);
    }

    private static Object reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }
}
