/*
 * Creates the high-importance notification channel with sound once per process and keeps it in a
 * one-slot array. Later calls for the same slot return without doing anything, so the sound from
 * the first call is the one used. Android also does not let an app change a channel's sound after
 * the channel has been created.
 */
package co.raldevex.prayercounter.tool;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

public class NotificationChannelManager {

    public static String CHANNEL_ID = "imuslim_channel_";
    public static String CHANNEL_NAME = "iMuslim Channel";

    private static NotificationChannelManager notificationChannelManager;

    private NotificationChannel[] notificationChannelList;

    public static NotificationChannelManager getInstance() {
        if (notificationChannelManager == null) {
            notificationChannelManager = new NotificationChannelManager();
        }
        return notificationChannelManager;
    }


    public void setNotificationChannel(Activity activity, Uri sound, int channelType) {

        // One slot only, so only channelType 0 is accepted and other values return silently.
        if (notificationChannelList == null)
            notificationChannelList = new NotificationChannel[1];
        if (channelType < 0 || channelType >= notificationChannelList.length) {
            return;
        }

        if (notificationChannelList[channelType] == null) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // The id and name use channelType + 1, so slot 0 gets the suffix 1.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID + (channelType + 1), CHANNEL_NAME + " " + (channelType + 1), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("");
            notificationChannel.setSound(sound, audioAttributes);
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannelList[channelType] = notificationChannel;

            // The channel is stored in the array before it is registered, so a failure here still
            // marks the slot as created for this process.
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
