/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging), which is
 * not served here. It holds only the data payload, the one part the app reads.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new HashMap<String, String>() : new HashMap<String, String>(data);
    }

    /**
     * The message's key/value data payload; empty when it has none.
     */
    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
