/*
 * Gates app launch on the notification permission, then sends the user on to the next screen.
 * onCreate sets up SecurityHelper and the shared AppHelper, initializes the API URLs and calls
 * methodRequiresPermission. On API 33+ without the permission, that method asks for it and later
 * sets permissionRequested, which onResume uses to check again and then either continue or point
 * the user to Settings. continueLaunch fetches a dates value from the server only for logged-in
 * users, stores it in prefs and then opens ActivitySelectType, which finishes the splash. The
 * failure dialogs for dates share finishListener, so the app closes instead of going on.
 */
package pk.gov.valletia.lhccasemanagement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import app.util.SecurityHelper;

import app.listener.ResponseListener;

import java.util.HashMap;
import java.util.List;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;

import pub.devrel.easypermissions.EasyPermissions;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

public class ActivitySplash extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Static URL holders; fetchDates builds its request from apiBaseUrl, so that must be set
     * before a logged-in launch reaches the request.
     */
    public static String imagesBaseUrl;

    public static String apiBaseUrl;

    public static String oldApisUrl;

    public static String voiceUrl;

    /**
     * Assigned in onCreate before any request or intent is built; the fetchDates callbacks and
     * openSelectType read its context.
     */
    public AppHelper appHelper;

    public final int permissionRequestCode = 1;

    /**
     * POST_NOTIFICATIONS exists only from API 33, which is why the permission checks below are
     * guarded by an SDK_INT >= 33 test.
     */
    public String[] permissions = {"android.permission.POST_NOTIFICATIONS"};

    /**
     * Starts false, so onResume does nothing on a normal first start; once true, each onResume on
     * API 33+ checks the permission again.
     */
    public boolean permissionRequested = false;

    /**
     * Attached to the dates-failure dialogs so the splash closes from the dialog, since the app
     * cannot proceed without dates.
     */
    public DialogHelper.DialogClickListener finishListener = new DialogHelper.DialogClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            ActivitySplash.this.finish();
        }
    };

    static {
        // Loaded in the static initializer so the library is bound before any of the native URL
        // methods below can be called.
        System.loadLibrary("native-lib");
    }

    public static native String imagesURL();

    public static native String newAPIsURL();

    public static native String oldAPIsURL();

    public static native String voiceURL();

    /**
     * Posts the stored mobile number and AppHelper.signatureHash to the dates endpoint. Only
     * onSuccess with a success status leads on to openSelectType; every other outcome ends at a
     * dialog.
     */
    public final void fetchDates() {
        HashMap params = new HashMap();
        params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
        params.put("input_type", AppHelper.signatureHash);
        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, apiBaseUrl + ApiClient.datesEndpoint, params, null, new ResponseListener() {
            @Override
            public void onError(VolleyError requestError) {
                DialogHelper dialogHelper;
                Context context;
                String message;
                String title;
                try {
                    // Auth and server failures, and any unclassified error, get the same generic
                    // message; only network, timeout and no-connection errors get the connection
                    // text. The dialog has no listener, so the splash stays open.
                    if ((requestError instanceof AuthFailureError) || (requestError instanceof ServerError)) {
                        dialogHelper = DialogHelper.getInstance();
                        context = ActivitySplash.this.appHelper.context;
                        title = "Application Error";
                        message = "An error has occurred; please try again later.";
                    } else if ((requestError instanceof NetworkError) || (requestError instanceof TimeoutError) || (requestError instanceof NoConnectionError)) {
                        dialogHelper = DialogHelper.getInstance();
                        context = ActivitySplash.this.appHelper.context;
                        title = "Connection Error";
                        message = "Please check your internet connection.";
                    } else {
                        dialogHelper = DialogHelper.getInstance();
                        context = ActivitySplash.this.appHelper.context;
                        title = "Application Error";
                        message = "An error has occurred; please try again later.";
                    }
                    dialogHelper.showOkDialog(context, title, message, null, false);
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                int dates = 0;
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        // Without a "status" key, status keeps this default, and the success branch
                        // runs only if it equals ApiClient.STATUS_SUCCESS.
                        int status = -9;
                        if (jsonObject.has("status")) {
                            status = jsonObject.getInt("status");
                        }
                        if (jsonObject.has("message")) {
                            jsonObject.getString("message");
                        }
                        if (status == ApiClient.STATUS_SUCCESS) {
                            if (jsonObject.has("data")) {
                                // A missing "data" key leaves dates at 0. For "data": 12, prefs
                                // receives the string "12".
                                dates = jsonObject.getInt("data");
                            }
                            AppHelper.current().prefs.setDates(dates + "");
                            ActivitySplash.this.openSelectType(false);
                            return;
                        }
                        // A parsed response with any other status ends the launch, because
                        // finishListener closes the splash from this dialog.
                        DialogHelper.getInstance().showOkDialog(ActivitySplash.this.appHelper.context, "Application Error", "Unable to load dates, application cannot proceed further", ActivitySplash.this.finishListener, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(ActivitySplash.this.appHelper.context, "Application Error", "Unable to load dates, application cannot proceed further", ActivitySplash.this.finishListener, false);
                    }
                } catch (Exception e) {
                    // Malformed JSON or a non-integer status or data ends up here. Unlike the
                    // failures above, this dialog has no finishListener, so the splash stays open
                    // with no further step.
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(ActivitySplash.this.appHelper.context, ActivitySplash.this.getString(R.string.cannot_signin), "An error has occurred; please try again later.", null, false);
                }
            }
        });
    }

    /**
     * Logged-in users must load dates before moving on; everyone else goes straight to
     * ActivitySelectType.
     */
    public final void continueLaunch() {
        if (AppHelper.current().prefs.isLoggedIn()) {
            fetchDates();
        } else {
            openSelectType(false);
        }
    }

    /**
     * openNotifications is passed as the "openNotificationActivity" extra. finish() drops the
     * splash from the back stack, so Back does not return to it.
     */
    public final void openSelectType(boolean openNotifications) {
        Intent intent = new Intent(this.appHelper.context, ActivitySelectType.class);
        intent.putExtra("openNotificationActivity", openNotifications);
        startActivity(intent);
        finish();
    }

    @AfterPermissionGranted(permissionRequestCode)
    public void methodRequiresPermission() {
        // Below API 33 the permission needs no runtime grant, so launch continues at once. The
        // else branch also runs when EasyPermissions calls this method again after a grant.
        if (Build.VERSION.SDK_INT >= 33 && !EasyPermissions.hasPermissions(this, this.permissions)) {
            EasyPermissions.requestPermissions(this, "Application requires following permissions to work properly", permissionRequestCode, this.permissions);
            // Lets onResume check the permission again once the request has been shown.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    ActivitySplash.this.permissionRequested = true;
                }
            }, 1000);
        } else {
            this.permissionRequested = false;
            continueLaunch();
        }
    }

    /**
     * AppHelper.getInstance(this) runs before AppHelper.current() is used and before
     * methodRequiresPermission, whose launch path reads appHelper.context.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        SecurityHelper.initialize();
        this.appHelper = AppHelper.getInstance(this);
        ButterKnife.bind(this);
        AppHelper.current().initApiUrls();
        setTitle(R.string.app_title);
        methodRequiresPermission();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial and grant both only set the flag; the decision is left to onResume, which checks
        // the permission itself.
        this.permissionRequested = true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        this.permissionRequested = true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call back onPermissionsDenied/onPermissionsGranted and
        // rerun the @AfterPermissionGranted(1) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void onResume() {
        super.onResume();
        // Acts only after a request has set the flag, including each return from Settings while
        // the flag is still set.
        if (Build.VERSION.SDK_INT >= 33 && this.permissionRequested) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                continueLaunch();
                return;
            }
            // Still denied: the Settings button opens this app's details page, and coming back
            // runs onResume again with the flag still set, so the check repeats. Cancel closes the
            // splash.
            Toast.makeText(this, "Please Allow Notification Permission in Settings", Toast.LENGTH_LONG).show();
            new AlertDialog.Builder(this).setTitle("Notification Permission Required").setMessage("The App may not work properly without the request permission.").setPositiveButton("Settings", new DialogHelper.DialogClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivitySplash.this.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", ActivitySplash.this.getPackageName(), null)));
                }
            }).setNegativeButton("Cancel", new DialogHelper.DialogClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivitySplash.this.finish();
                }
            }).show();
        }
    }
}
