/*
 * VerifyActivity passes one as an anonymous class to every ApiClient.sendRequest call it makes.
 */
package app.listener;

import com.android.volley.VolleyError;

/**
 * Receives the reply of a request sent through ApiClient: the body on success, Volley's error
 * otherwise.
 */
public interface ResponseListener {

    void onSuccess(String response);

    void onError(VolleyError error);
}
