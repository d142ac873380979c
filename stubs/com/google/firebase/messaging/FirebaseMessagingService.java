// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging, not served): no FCM connection delivers messages here; a message reaches a subclass when it is handed to onMessageReceived, as a test does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /**
     * Called for each received message; the base class does nothing with it.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Messages arrive through onMessageReceived only, so the service offers no binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
