// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging, not served): a message built from the extras bundle FCM delivers, holding its data fields and its notification payload.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    /**
     * The bundle uses FCM's keys: "gcm.n.title", "gcm.n.body" and "gcm.n.image" for the
     * notification payload, "google.*", "gcm.*", "from", "message_type" and "collapse_key" for
     * FCM's own fields, and any other string entry as a data field.
     */
    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The message's data fields (every string entry that is not one of FCM's own keys).
     */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> fields = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    fields.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(fields);
        }
        return data;
    }

    /**
     * The notification payload, or null for a data-only message (no "gcm.n.*" keys).
     */
    public Notification getNotification() {
        if (notification == null) {
            for (String key : bundle.keySet()) {
                if (key.startsWith("gcm.n.")) {
                    notification = new Notification(bundle);
                    break;
                }
            }
        }
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        Notification(Bundle bundle) {
            title = bundle.getString("gcm.n.title");
            body = bundle.getString("gcm.n.body");
            imageUrl = bundle.getString("gcm.n.image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        /**
         * The image URL of the notification, or null when it has none.
         */
        public Uri getImageUrl() {
            return imageUrl != null ? Uri.parse(imageUrl) : null;
        }
    }
}
