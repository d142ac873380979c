/*
 * Handles incoming Firebase messages that carry a notification block, routing on the data field
 * "type". For "default" and "open_link" it copies the notification text into task input data. For
 * "open_link" it also copies the click link and image URL. It then enqueues a one-time
 * NotificationWorker task that may run only while a network connection is available. Messages
 * without a notification or type, or with an unrecognised type, are dropped.
 */
package com.zenrolio.marketing.service;

import android.net.Uri;

import checks.ParameterChecks;

import com.zenrolio.marketing.service.worker.NotificationWorker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.zenrolio.marketing.service.Companion;

import taskimpl.TaskManager;

import tasks.OneTimeTaskRequest;
import tasks.OneTimeTaskRequestBuilder;
import tasks.TaskConstraints;
import tasks.TaskConstraintsBuilder;
import tasks.TaskDataBuilder;
import tasks.TaskNetworkType;
import tasks.TaskRequestBuilder;

public final class NotificationPromotionService extends FirebaseMessagingService {
    public static final Companion companion = new Companion(null);

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        ParameterChecks.checkParameterNotNull(remoteMessage, "remoteMessage");
        // The superclass handler runs for every message before any filtering happens here.
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            TaskDataBuilder dataBuilder = new TaskDataBuilder();
            String type = (String) remoteMessage.getData().get("type");
            if (type != null) {
                // Switch on the message type by its string hash code
                int hashCode = type.hashCode();
                // Each hash branch is confirmed with an equals check, so a string whose hash
                // merely collides returns early instead of being treated as that type.
                if (hashCode != -60698623) {
                    if (hashCode != 1544803905) {
                        if (hashCode != 1546100943 || !type.equals("open_link")) {
                            return;
                        }
                        // Whatever the data map holds for click_link, possibly null, is passed on;
                        // the image URL is added only when the notification has one.
                        dataBuilder.putString("click_link", (String) remoteMessage.getData().get("click_link"));
                        Uri imageUrl = notification.getImageUrl();
                        if (imageUrl != null) {
                            dataBuilder.putString("image_name", imageUrl.toString());
                        }
                    } else {
                        if (!type.equals("default")) {
                            return;
                        }
                    }
                    // Both task-producing types fall through to here, so type, body and title are
                    // stored for each of them alongside any link data.
                    dataBuilder.putString("type", type);
                    dataBuilder.putString("body", notification.getBody());
                    dataBuilder.putString("title", notification.getTitle());
                    TaskRequestBuilder requestBuilder = new OneTimeTaskRequestBuilder(NotificationWorker.class);
                    TaskConstraintsBuilder constraintsBuilder = new TaskConstraintsBuilder();
                    constraintsBuilder.requiredNetworkType = TaskNetworkType.CONNECTED;
                    TaskConstraints constraints = new TaskConstraints(constraintsBuilder);
                    requestBuilder.spec.constraints = constraints;
                    requestBuilder.spec.input = dataBuilder.build();
                    OneTimeTaskRequest request = requestBuilder.build();
                    TaskManager.getInstance(getApplicationContext()).enqueue(request);
                    return;
                } else {
                    // An open_screen message is kept only when it also carries a screen_name, and
                    // even then no task is enqueued.
                    if (!type.equals("open_screen") || ((String) remoteMessage.getData().get("screen_name")) == null) {
                        return;
                    }
                    companion.getClass();
                    return;
                }
            }
        }
    }
}
