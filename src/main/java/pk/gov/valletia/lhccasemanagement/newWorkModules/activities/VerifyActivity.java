/*
 * Drives the last step of sign-up: buttonVerifyClicked reads the code, verify posts it with the
 * stored mobile number, and a success reply chains into login. login posts the stored number and
 * password and, on success, replaces the local notification and profile tables before
 * onLoginSuccess opens the home screen on a new task. Both requests share progressDialog and
 * showError, and each success handler parses the same status/message reply. appHelper and the
 * bound views are set again on every resume.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orm.SugarRecord;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;
import app.util.PrefsStore;

import app.listener.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySelectType;
import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassNotification;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;

/**
 * Account verification. Sign-up and an unverified sign-in store the mobile number and a pending
 * flag in prefs, hold the password in memory, and open this screen. The code is posted with the stored number; on
 * success the flag is cleared and the user is signed in with the stored number and password, as
 * LoginActivity does.
 */
public class VerifyActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in setInstances; null until onCreate has called it.
     */
    @BindView(R.id.et_verification_code)
    public EditText editTextCode;

    /**
     * Each request makes a new dialog here, and only its response handlers dismiss it; login
     * starts only after verify's dialog was dismissed, so one is open at a time.
     */
    public ProgressDialog progressDialog;
    public AppHelper appHelper;

    public String code = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        // Must follow setContentView, since ButterKnife binds views of the inflated layout.
        setInstances();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back, returning to whatever screen opened this one.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_verify)
    public void buttonVerifyClicked() {
        AppHelper.hideKeyboard(this);
        // Trimmed first, so input of only spaces counts as empty and shows the toast without a
        // request.
        code = editTextCode.getText().toString().trim();
        if (code.length() == 0) {
            Toast.makeText(this, "Enter verification code.", Toast.LENGTH_SHORT).show();
        } else {
            verify();
        }
    }

    /**
     * The same error dialogs as the sibling screens; a dialog after the window is gone is skipped.
     */
    public void showError(VolleyError requestError) {
        try {
            // Dismissed first, so the blocking progress dialog never stays up after an error
            // reply.
            progressDialog.dismiss();
            // Server and auth errors get the application message, network, timeout and
            // no-connection errors the connection message, and any other VolleyError, such as a
            // parse error, the application message.
            if (requestError instanceof AuthFailureError || requestError instanceof ServerError) {
                DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null, false);
            } else if (requestError instanceof NetworkError || requestError instanceof TimeoutError || requestError instanceof NoConnectionError) {
                DialogHelper.getInstance().showOkDialog(appHelper.context, "Connection Error", "Please check your internet connection.", null, false);
            } else {
                DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null, false);
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public final void verify() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Verifying...");
        // Not cancelable, so the user cannot dismiss it while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        // The number stored by sign-up or sign-in; this screen takes no number of its own.
        params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
        params.put("code", code);
        params.put("input_type", AppHelper.signatureHash);
        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, ActivitySplash.apiBaseUrl + ApiClient.verifyApiPath, params, null, new ResponseListener() {
            @Override
            public void onError(VolleyError requestError) {
                showError(requestError);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    progressDialog.dismiss();
                    if (response != null) {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A missing status reads as -9 and a missing message as ""; a status that
                        // is not a number throws and ends in the catch below.
                        int status = jsonResponse.has("status") ? jsonResponse.getInt("status") : -9;
                        String message = jsonResponse.has("message") ? jsonResponse.getString("message") : "";
                        if (status == ApiClient.STATUS_SUCCESS) {
                            // The pending flag is cleared before signing in, so it stays cleared
                            // even if the sign-in that follows fails.
                            AppHelper.current().prefs.setVerificationRequired(false);
                            login();
                        } else {
                            // Any other status shows the server's own message under the
                            // verification title.
                            DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.verification_code), message, null, false);
                        }
                    } else {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.verification_code), "An error has occurred; please try again later.", null, false);
                    }
                } catch (Exception e) {
                    // Malformed JSON or wrongly typed fields land here with the generic message.
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.verification_code),
                            "An error has occurred; please try again later.", null, false);
                }
            }
        });
    }

    /**
     * Signs in with the stored number and password, with the request and success handling of
     * LoginActivity.login and onLoginSuccess.
     */
    public final void login() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Signing in...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Held in a final local because the anonymous listener below needs it, and the same value
        // is saved after success.
        final String mobileNo = AppHelper.current().prefs.getMobileNumber();
        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobileNo);
        // Read back from prefs; onLoginSuccess overwrites it once signed in.
        params.put("password", AppHelper.current().prefs.getPassword());
        params.put("input_type", AppHelper.signatureHash);
        // The stored push token, or "" when none has been saved.
        params.put("key", PrefsStore.getInstance().getString("fcm_token", ""));
        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, ActivitySplash.apiBaseUrl + ApiClient.loginApiPath, params, null, new ResponseListener() {
            @Override
            public void onError(VolleyError requestError) {
                showError(requestError);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    progressDialog.dismiss();
                    if (response != null) {
                        JSONObject jsonResponse = new JSONObject(response);
                        int status = jsonResponse.has("status") ? jsonResponse.getInt("status") : -9;
                        String message = jsonResponse.has("message") ? jsonResponse.getString("message") : "";
                        if (status == ApiClient.STATUS_SUCCESS) {
                            // The number is saved before the data is parsed, so a parse failure
                            // below leaves it saved while the logged-in flag is not set.
                            AppHelper.current().prefs.saveMobileNo(mobileNo);
                            AppHelper.current().mobileNumber = mobileNo;

                            // getJSONObject and getJSONArray throw when a key is missing, sending
                            // the reply to the catch with the generic message.
                            JSONObject data = jsonResponse.getJSONObject("data");
                            JSONArray notificationArray = data.getJSONArray("notifications");
                            List<ClassNotification> notifications = new ArrayList<>();
                            int unreadCount = 0;
                            for (int i = 0; i < notificationArray.length(); i++) {
                                ClassNotification notification = new ClassNotification(notificationArray.getJSONObject(i));
                                notifications.add(notification);
                                // Example: 5 notifications with 2 marked read give an unread count
                                // of 3, stored as the text "3".
                                if (!notification.getRead()) {
                                    unreadCount++;
                                }
                            }
                            // The local table is emptied and refilled with the server's list, the
                            // new rows saved in one transaction.
                            SugarRecord.deleteAll(ClassNotification.class);
                            SugarRecord.saveInTx(notifications);
                            AppHelper.current().prefs.setUnreadCount(String.valueOf(unreadCount));

                            JSONObject userInfo = data.getJSONObject("userInfo");
                            // Cleared first so only this user's profile row remains after save().
                            SugarRecord.deleteAll(ClassProfile.class);
                            ClassProfile profile = new ClassProfile();
                            // optString gives "" for a missing field rather than throwing.
                            profile.setName(userInfo.optString("name"));
                            profile.setMobileNo(mobileNo);
                            profile.setHcr(userInfo.optString("hcregno"));
                            profile.setCnic(userInfo.optString("nic"));
                            profile.save();
                            // Set only after notifications and profile are stored, so any
                            // exception above leaves the user signed out locally.
                            AppHelper.current().prefs.setLoggedIn(true);

                            onLoginSuccess();
                        } else {
                            // Other statuses show the server's message under the sign-in error
                            // title.
                            DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.cannot_signin), message, null, false);
                        }
                    } else {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.cannot_signin), "An error has occurred; please try again later.", null, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.cannot_signin),
                            "An error has occurred; please try again later.", null, false);
                }
            }
        });
    }

    /**
     * As LoginActivity.onLoginSuccess: the stored password is cleared and home opens on a new task.
     */
    public void onLoginSuccess() {
        AppHelper.current().prefs.setVerificationRequired(false);
        AppHelper.current().prefs.savePassword("");

        Intent i = new Intent(this, ActivitySelectType.class);
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so Back from home cannot
        // reach this screen or the sign-in screens.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onResume() {
        // setInstances runs before super.onResume, so appHelper and the views are fresh for this
        // resume.
        setInstances();
        super.onResume();
    }

    public final void setInstances() {
        // Fetched again with this activity as argument on each call; the views are bound again
        // too.
        appHelper = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }
}
