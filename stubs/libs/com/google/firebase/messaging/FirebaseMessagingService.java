/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging),
 * which is not served here. It keeps only what the app's fcm.FireBaseMessaging overrides: a plain Android
 * service whose message and token callbacks do nothing until a subclass overrides them. Nothing delivers
 * messages to it; a test calls the callbacks directly.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Called for each message that reaches the app.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Called when a new messaging token is issued for this install.
     */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
