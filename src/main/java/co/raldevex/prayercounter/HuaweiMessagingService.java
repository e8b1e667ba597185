/*
 * Receives HMS push messages and, when Google Play services are not usable on the device, turns a
 * message's notification part into a local notification that opens MainActivity. onMessageReceived
 * filters and logs the message, then passes the notification payload to sendNotification, which
 * builds and posts it.
 */
package co.raldevex.prayercounter;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import co.raldevex.prayercounter.tool.NotificationChannelManager;
import co.raldevex.prayercounter.util.ServiceUtil;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HuaweiMessagingService extends HmsMessageService {

    private static final String TAG = "HMSMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // A data-only message has no notification to log or show.
        if (message == null || message.getNotification() == null) return;

        // Checked for each message; when GMS is available the message is only logged and no
        // notification is posted here.
        boolean isGmsServiceReadyToUse = ServiceUtil.isGmsAvailable(getApplicationContext());

        Log.d(TAG,"HmsFrom:" + message.getFrom());
        Log.d(TAG,"HmsMessage Body:" + message.getNotification().getBody());

        if (!isGmsServiceReadyToUse) {
            sendNotification(message.getNotification());
        }
    }

    private void sendNotification(RemoteMessage.Notification notification) {

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(this, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_ONE_SHOT means the intent can fire once, and every notification
        // posted here reuses the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        // The channel id is the shared constant with "1" appended; the body is shown both as the
        // short text and as the expanded big text.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), NotificationChannelManager.CHANNEL_ID + "1")
                        .setContentTitle(notification.getTitle())
                        .setContentText(notification.getBody())
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()))
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0, so a new message replaces the notification already shown instead of
        // stacking beside it.
        notificationManager.notify(0, notificationBuilder.build());

    }
}
