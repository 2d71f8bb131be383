/*
 * Sends HTTP requests through a shared Volley queue and holds the app-wide constants that screens
 * use as request codes, option values and endpoint paths. Both send methods wrap a caller's
 * ResponseListener in Volley success and error callbacks, build an ApiStringRequest, give it a
 * fixed timeout with no retry, and add it to the queue from RequestQueueSingleton. Each call
 * returns at once, and the result arrives later through the listener's onSuccess with the raw
 * response text, or through onError with the VolleyError.
 */
package app.util;

import android.content.Context;

import java.util.Map;

import app.listener.ResponseListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import network.ApiStringRequest;
import network.RequestQueueSingleton;

public class ApiClient {

    public static String TYPE_URGENT = "1";
    public static String TYPE_REGULAR = "2";
    public static String TYPE_SUPPLEMENTARY = "3";

    public static int resendReason = 1;
    public static int GROUP_ONE = 1;
    public static int CATEGORY_CAUSE_LIST = 1;
    public static int CATEGORY_COPY = 2;
    public static int STATE_ONE = 1;
    public static int NOTIFICATION_FOLLOWED = 1;
    public static int NOTIFICATION_BLUE = 2;
    public static int NOTIFICATION_PRIMARY = 3;
    public static int BENCH_FULL = 1;
    public static int BENCH_DIVISION = 2;
    public static int BENCH_SINGLE = 3;
    public static int ORDER_ONE = 1;
    public static int ORDER_TWO = 2;

    public static String BIT_OFF = "0";
    public static String judgesType = "1";

    /**
     * Never assigned, so as a static int it holds 0.
     */
    public static int STATUS_ZERO;
    public static int STATUS_SUCCESS = 1;
    public static int STATUS_VERIFY = 2;
    public static int TYPE_READY_FOR_COLLECTION = 1;
    public static int TYPE_IN_PROGRESS = 2;
    public static int TYPE_ALL = 0;

    public static String COLOR_RED = "red";
    public static String COLOR_WHITE = "white";

    public static int principalSeatCode = 1;
    public static int bahawalpurSeatCode = 2;
    public static int multanSeatCode = 3;
    public static int rawalpindiSeatCode = 4;

    /**
     * Indexed from 0, so a 1-based month number needs 1 subtracted before the lookup: month 3 maps
     * to index 2, "Mar".
     */
    public static final String[] monthNames = new String[] {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    /**
     * These path values are opaque strings, used exactly as written; none of the code here reads
     * or changes them.
     */
    public static String datesEndpoint = "0x45_n6l9351zaluidl40xvp5aqk1lc";
    public static String logoutApiPath = "0x467_ak9mbe286xj/udsxs_0x85sdajil286cjm3";
    public static String loginApiPath = "0x59_jw7439m/xasfdd_0x325dfqpxnty49a";
    public static String registerApiPath = "0x456fft_30jdgnn80fav6/cey7rk410f0x345fjk";
    public static String verifyApiPath = "0x24_sd5346/0x54350x242_oqmzbyt9jnak2";
    public static String resetApiPath = "0x34uma3ljb5usj9nay_45/_45e_afasgq29x";
    public static String resetPasswordPath = "_074bjskj3a892nzl/p01_wu8qobc_ajkql37pqtr19";
    public static String resendCodePath = "uq4ncl9_64gd1/0x32_ufql2rhjwbn4";
    public static String changePasswordPath = "0x138fjk/paj_dd1850bcstn3249s_a";
    public static String accountApiPath = "0x35_oapntbysn45_/favb69dsba_9ajbd";
    public static String notificationsApiPath = "32hbsdjjh2k/gcgjuise__whga72ahh4";
    public static String notificationDetailPath = "_fmj6fxs35jc0hgsz2/0x45hsd9ohvr472masdh1";
    public static String myCasesPath = "0x32knb683/0x86_0x4758nki1spzkejf";
    public static String caseSearchPath = "0x45_toa9nywo10shg9mpb2wu/_98b4__21sjko0375h1";
    public static String caseDetailPath = "0x38_udbn397c467dshkw/haft39054bjit1_i";
    public static String benchesApiPath = "0x345_2njsswe8mnq/tcsbw_shft5__1nskjhs";
    public static String causeListPath = "0x35_u9vjwkewh/yfv379dghjako6532vhid";
    public static String FAVORITE_PATH = "ei946juozxb2/iw4_93jnmz2ali";
    public static String MY_COPIES_PATH = "0x80_dhk0ulf2azbcry7dg3a";
    public static String judgesApiPath = "0x20_sdgu4tdxb8sdgp2azb9ahg5f";
    public static String greenBenchApiPath = "0x45hkli/ohfk820jsjk1azlu8";
    public static String reportedJudgmentApiPath = "0x45nmqal36ndju9s/jzmv4rti5vzmk3lahc";

    /**
     * These paths end in "?" or "date_for=", so text appended to them by string concatenation
     * becomes the query string or that parameter's value.
     */
    public static String rosterApiPath = "api/roster_setting_api.php?";
    public static String dateApiPath = "api/date_api.php?date_for=";
    public static String adminApiPath = "api/administration.php";

    /**
     * bodyParams is passed to ApiStringRequest as the request body text; the listener must not be
     * null, because both callbacks call it without a check.
     */
    public static void sendRequest(Context context, int method, String URL, final Map<String, String> headers, final String bodyParams, final ResponseListener listener) {
        final RequestQueue requestQueue = RequestQueueSingleton.getInstance(context).getRequestQueue();

        Response.Listener<String> responseListenerString = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        };

        final ApiStringRequest stringRequest = new ApiStringRequest(context, method, URL, headers, bodyParams, responseListenerString, errorListener);
        // DefaultRetryPolicy takes the timeout in milliseconds, then the retry count: a 30 second
        // timeout with 0 retries means one attempt, and a timeout goes straight to onError.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    public static void sendJsonRequest(Context context, int method, String URL, final Map<String, String> headers, final ResponseListener listener) {

        final RequestQueue requestQueue = RequestQueueSingleton.getInstance(context).getRequestQueue();

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        };

        // Unlike sendRequest, this passes the fixed string "application/json" where the body
        // argument goes, so callers cannot supply their own body.
        final ApiStringRequest stringRequest = new ApiStringRequest(context, method, URL, headers, "application/json", responseListener, errorListener);
        // A 60 second single attempt, twice the timeout that sendRequest uses.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

}
