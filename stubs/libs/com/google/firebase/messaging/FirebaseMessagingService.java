/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging),
 * which is not served here. It keeps only what the app's fcm.FireBaseMessaging overrides: a plain Android
 * service whose message and token callbacks do nothing until a subclass overrides them. It delivers what
 * is started at it, as the messaging client does: a MESSAGING_EVENT intent's string extras as the data
 * message, a NEW_TOKEN intent's "token" extra as a new token.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            // Runs on the main thread here, where onStartCommand is called, unlike the library,
            // which calls these callbacks from a background thread.
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && ACTION_MESSAGE.equals(intent.getAction())) {
            Map<String, String> data = new HashMap<String, String>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    // Every string extra becomes data, unlike the library, which leaves reserved
                    // keys such as from and collapse_key out of the data.
                    if (extras.get(key) instanceof String) {
                        data.put(key, extras.getString(key));
                    }
                }
            }
            onMessageReceived(new RemoteMessage(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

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
