package co.raldevex.prayercounter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import co.raldevex.prayercounter.tool.Constants;
import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.IntersThread;
import co.raldevex.prayercounter.tool.LogManager;
import co.raldevex.prayercounter.tool.NotificationChannelManager;
import co.raldevex.prayercounter.tool.PermissionsInfo;
import co.raldevex.prayercounter.tool.SettingsInfo;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The tests' own helper: starts the app as Android does, and clears after each test the
 * singletons that would otherwise keep the first test's Activity for the whole process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected SplashActivity splash;

    /** Launches SplashActivity, lets its 3 seconds pass and opens the MainActivity it asked for. */
    protected MainActivity startApp() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Forgets the in-memory singletons, as a new process would; preferences stay. */
    protected static void clearSingletons() throws Exception {
        IntersThread watcher = (IntersThread) reset(IntersThread.class, "instance");
        if (watcher != null)
            watcher.setEnable(false);
        reset(SettingsInfo.class, "settingsInfo");
        reset(LogManager.class, "logManager");
        reset(PermissionsInfo.class, "permissionsInfo");
        reset(FontSizer.class, "instance");
        reset(NotificationChannelManager.class, "notificationChannelManager");
    }

    @After
    public void resetProcessState() throws Exception {
        clearSingletons();
        SplashActivity.MAIN_CONTAINER_HEIGHT = 0;
        SplashActivity.MAIN_CONTAINER_WIDTH = 0;
        Constants.HUAWEI_API_KEY = "";
        FirebaseApp.clearInstancesForTest();
    }

    private static Object reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }
}
