/*
 * Starts HuaweiMessagingService with a push intent under Robolectric and reads back what reached
 * the shadow NotificationManager. A message with a title and body posts one notification that
 * opens MainActivity. A message without them posts nothing. Nothing is posted either when
 * GmsAvailableShadow reports Google Play services as present.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import co.raldevex.prayercounter.tool.NotificationChannelManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A push message handed to HuaweiMessagingService. */
public class HuaweiMessagingServiceTest extends AppTestBase {

    /**
     * The "title" and "body" extras become the notification's title and text.
     */
    private static List<Notification> deliver() {
        return deliver(new Intent("com.huawei.push.action.MESSAGING_EVENT")
                .putExtra("from", "push").putExtra("title", "Reminder").putExtra("body", "Count today's prayers"));
    }

    private static List<Notification> deliver(Intent message) {
        // create() followed by startCommand(0, 1) runs the service as the system would for a
        // delivered intent. The notifications are then read from the application's
        // NotificationManager.
        Robolectric.buildService(HuaweiMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void withoutGoogleServicesAMessagePostsANotificationOpeningMain() {
        List<Notification> posted = deliver();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The expected id is the shared CHANNEL_ID with "1" appended.
        assertEquals(NotificationChannelManager.CHANNEL_ID + "1", notification.getChannelId());
        assertEquals("Reminder", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Count today's prayers", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        assertTrue(deliver(new Intent("com.huawei.push.action.MESSAGING_EVENT").putExtra("from", "push")).isEmpty());
    }

    @Test
    @Config(shadows = GmsAvailableShadow.class)
    public void withGoogleServicesNothingIsPosted() {
        assertTrue(deliver().isEmpty());
    }
}
