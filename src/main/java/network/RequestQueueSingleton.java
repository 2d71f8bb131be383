/*
 * Lazily builds one Volley RequestQueue under a synchronized getInstance; later calls ignore their
 * Context and return the same queue.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the whole app, made on the first call from the application context.
 */
public class RequestQueueSingleton {

    public static RequestQueueSingleton instance;

    public RequestQueue requestQueue;

    public RequestQueueSingleton(Context context) {
        // The application context is used instead of the caller's, so the queue does not keep an
        // activity alive.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueueSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueSingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
