/*
 * Checks ApiClient.sendRequest end to end. Form fields posted to the dates endpoint give a reply
 * that reaches onSuccess with the success status. An unknown path reaches onError as Volley's
 * ServerError, and a closed port reaches it as NoConnectionError.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.listener.ResponseListener;
import app.util.ApiClient;

public class ApiClientTest extends AppTestBase {

    /**
     * Only one of these two is set per request, and send() waits until either one is.
     */
    String reply;
    VolleyError error;

    ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(String response) {
            reply = response;
        }

        @Override
        public void onError(VolleyError e) {
            error = e;
        }
    };

    void send(String url, String mobileNo) {
        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobileNo);
        ApiClient.sendRequest(RuntimeEnvironment.getApplication(), Request.Method.POST, url, params, null, listener);
        waitFor(() -> reply != null || error != null);
    }

    @Test
    public void formFieldsReachTheServerAndItsReplyTheListener() throws Exception {
        send(ActivitySplash.newAPIsURL() + ApiClient.datesEndpoint, "03001234567");
        assertEquals(ApiClient.STATUS_SUCCESS, new JSONObject(reply).getInt("status"));
    }

    @Test
    public void serverErrorAndRefusedConnectionReachOnError() throws Exception {
        send(ActivitySplash.newAPIsURL() + "no-such-endpoint", "03001234567");
        assertTrue(error instanceof ServerError);

        int port;
        // Binding port 0 takes a free port, and closing the socket frees it again, so a request to
        // that port is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Cleared so that send() waits for this request's error rather than returning at once on
        // the previous one; reply is still null.
        error = null;
        send("http://localhost:" + port + "/" + ApiClient.datesEndpoint, "03001234567");
        assertTrue(error instanceof NoConnectionError);
    }
}
