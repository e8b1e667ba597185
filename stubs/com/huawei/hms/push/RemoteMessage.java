// Stand-in for the Huawei HMS Push class RemoteMessage, written for this build (no network, no ad server).
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {

    private final String from;
    private final Notification notification;

    /**
     * Reads "from", "title" and "body" from the bundle; a null bundle counts as empty. A message
     * with neither title nor body is data only and has no notification.
     */
    public RemoteMessage(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        from = bundle.getString("from");
        notification = bundle.containsKey("title") || bundle.containsKey("body")
                ? new Notification(bundle.getString("title"), bundle.getString("body")) : null;
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
