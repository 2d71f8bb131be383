package app.util;

import android.content.Context;

import java.util.Map;

import callback.ResponseListener;
import k1.d_2;
import k1.o_2;
import k1.p_2;
import k1.u_2;
import network.ApiStringRequest;
import network.RequestQueueSingleton;

public class ApiClient {

    public static String CODE_ONE = "1";
    public static String CODE_TWO = "2";
    public static String CODE_THREE = "3";

    public static int KIND_ONE = 1;
    public static int GROUP_ONE = 1;
    public static int CHOICE_ONE = 1;
    public static int CHOICE_TWO = 2;
    public static int STATE_ONE = 1;
    public static int OPTION_ONE = 1;
    public static int OPTION_TWO = 2;
    public static int OPTION_THREE = 3;
    public static int LEVEL_ONE = 1;
    public static int LEVEL_TWO = 2;
    public static int LEVEL_THREE = 3;
    public static int ORDER_ONE = 1;
    public static int ORDER_TWO = 2;

    public static String BIT_OFF = "0";
    public static String BIT_ON = "1";

    /**
     * Has no initializer, so it holds Java's default of 0.
     */
    public static int STATUS_ZERO;
    public static int STATUS_ONE = 1;
    public static int STATUS_TWO = 2;
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;

    public static String colorRed = "red";
    public static String colorWhite = "white";

    public static int VIEW_MODE_ONE = 1;
    public static int VIEW_MODE_TWO = 2;
    public static int VIEW_MODE_THREE = 3;
    public static int VIEW_MODE_FOUR = 4;

    /**
     * Indexed 0 to 11 with January first, so a 1-based month needs one subtracted.
     */
    public static final String[] monthNames = new String[] {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    public static String textOne = "0x45_n6l9351zaluidl40xvp5aqk1lc";
    public static String textTwo = "0x467_ak9mbe286xj/udsxs_0x85sdajil286cjm3";
    public static String textThree = "0x59_jw7439m/xasfdd_0x325dfqpxnty49a";
    public static String textFour = "0x456fft_30jdgnn80fav6/cey7rk410f0x345fjk";
    public static String textFive = "0x24_sd5346/0x54350x242_oqmzbyt9jnak2";
    public static String textSix = "0x34uma3ljb5usj9nay_45/_45e_afasgq29x";
    public static String textSeven = "_074bjskj3a892nzl/p01_wu8qobc_ajkql37pqtr19";
    public static String textEight = "uq4ncl9_64gd1/0x32_ufql2rhjwbn4";
    public static String textNine = "0x138fjk/paj_dd1850bcstn3249s_a";
    public static String textTen = "0x35_oapntbysn45_/favb69dsba_9ajbd";
    public static String textEleven = "32hbsdjjh2k/gcgjuise__whga72ahh4";
    public static String textTwelve = "_fmj6fxs35jc0hgsz2/0x45hsd9ohvr472masdh1";
    public static String textThirteen = "0x32knb683/0x86_0x4758nki1spzkejf";
    public static String textFourteen = "0x45_toa9nywo10shg9mpb2wu/_98b4__21sjko0375h1";
    public static String textFifteen = "0x38_udbn397c467dshkw/haft39054bjit1_i";
    public static String textSixteen = "0x345_2njsswe8mnq/tcsbw_shft5__1nskjhs";
    public static String textSeventeen = "0x35_u9vjwkewh/yfv379dghjako6532vhid";
    public static String textEighteen = "ei946juozxb2/iw4_93jnmz2ali";
    public static String textNineteen = "0x80_dhk0ulf2azbcry7dg3a";
    public static String textTwenty = "0x20_sdgu4tdxb8sdgp2azb9ahg5f";
    public static String textTwentyOne = "0x45hkli/ohfk820jsjk1azlu8";
    public static String textTwentyTwo = "0x45nmqal36ndju9s/jzmv4rti5vzmk3lahc";

    public static String rosterApi = "api/roster_setting_api.php?";
    public static String dateApi = "api/date_api.php?date_for=";
    public static String adminApi = "api/administration.php";

    /**
     * Both callbacks forward to listener unchanged, so listener must be non-null. A null one fails
     * only when a response or error arrives.
     */
    public static void sendRequest(Context context, int method, String URL, final Map<String, String> headers, final String bodyParams, final ResponseListener listener) {
        // The queue comes from a shared singleton, so every caller's requests go through the same
        // queue.
        final o_2 requestQueue = RequestQueueSingleton.getInstance(context).getRequestQueue();

        p_2.b_2<String> responseListenerString = new p_2.b_2<String>() {
            @Override
            public void a(String s) {
                listener.onSuccess(s);
            }
        };

        p_2.a_2 errorListener = new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                listener.onError(error);
            }
        };

        // context, headers and bodyParams go to ApiStringRequest as given, and nothing here checks
        // them.
        final ApiStringRequest stringRequest = new ApiStringRequest(context, method, URL, headers, bodyParams, responseListenerString, errorListener);
        stringRequest.M(new d_2(30000, 0, 1.0F));
        requestQueue.a(stringRequest);
    }

    /**
     * Same flow as sendRequest without a body parameter. The slot that takes bodyParams there
     * receives "application/json" here, and 60000 replaces sendRequest's 30000.
     */
    public static void sendJsonRequest(Context context, int method, String URL, final Map<String, String> headers, final ResponseListener listener) {

        final o_2 requestQueue = RequestQueueSingleton.getInstance(context).getRequestQueue();

        p_2.b_2<String> responseListener = new p_2.b_2<String>() {
            @Override
            public void a(String s) {
                listener.onSuccess(s);
            }
        };

        p_2.a_2 errorListener = new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                listener.onError(error);
            }
        };

        final ApiStringRequest jsonObjectRequest = new ApiStringRequest(context, method, URL, headers, "application/json", responseListener, errorListener);
        jsonObjectRequest.M(new d_2(60000, 0, 1.0F));
        requestQueue.a(jsonObjectRequest);
    }

}
