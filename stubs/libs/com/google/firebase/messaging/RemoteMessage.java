// Stand-in for firebase-messaging's RemoteMessage: the data of one push, read from the delivered
// intent's extras (see FirebaseMessagingService); its id is "google.message_id", and a notification
// part comes as "gcm.notification.title" and "gcm.notification.body", as FCM delivers them.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final String messageId;
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")) {
                data.put(key, String.valueOf(value));
            }
        }
        messageId = extras.getString("google.message_id");
        notification = extras.containsKey("gcm.notification.body")
                ? new Notification(extras.getString("gcm.notification.title"), extras.getString("gcm.notification.body")) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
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
