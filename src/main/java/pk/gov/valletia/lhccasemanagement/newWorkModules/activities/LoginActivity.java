/*
 * Signs a user in with a mobile number and password and, on success, stores the returned
 * notifications and profile locally before moving to the type-selection screen. The login button
 * runs validateInputs, which copies the trimmed field text into mobileNo and password; login then
 * posts those copies and handles the reply in two callbacks. A success status saves data and calls
 * onLoginSuccess, a verify status calls goToVerification, and anything else shows the server
 * message. Verification state is shared across launches through prefs and decides whether the
 * verification link is shown on create.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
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
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySelectType;
import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.forgotPasswordActivities.forgetPasswordRequestActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassNotification;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.et_login_mobile_no) public EditText editTextMobileNo;
    @BindView(R.id.et_login_password) public EditText editTextPassword;

    @BindView(R.id.tv_forgot_password) public TextView textViewForgotPassword;
    @BindView(R.id.tv_verification_code) public TextView textViewVerificationCode;


    /**
     * Refreshed by setInstances on create and on every resume; all reply dialogs are shown in its
     * context.
     */
    public AppHelper appState;
    public ProgressDialog progressDialog;

    /**
     * Filled only by validateInputs; login, the success handler and goToVerification read these
     * copies rather than the EditTexts, so validation must run before a request.
     */
    public String mobileNo = "";
    public String password = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must come before the visibility check below, because that check reads the
        // verification-code view which ButterKnife binds here.
        setInstances();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The verification link is visible only while a previous attempt left verification
        // pending; goToVerification sets this flag and onLoginSuccess clears it.
        if (AppHelper.current().prefs.isVerificationRequired()) {
            textViewVerificationCode.setVisibility(View.VISIBLE);
        } else {
            textViewVerificationCode.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow is routed through onBackPressed so it also hides the keyboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.btn_login)
    public void buttonLoginClicked() {
        AppHelper.current().hideKeyboard(this);
        // login is only reached when every check passes; a failed check shows its own toast.
        if (validateInputs()) {
            login();
        }
    }

    @OnClick(R.id.tv_verification_code)
    public void VerificationClicked() {
        Intent i = new Intent(this, VerifyActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPasswordClicked() {
        Intent i = new Intent(this, forgetPasswordRequestActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.tv_signup)
    public void registerClicked() {
        Intent i = new Intent(this, registerActivity.class);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {

        AppHelper.current().hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume so binding, Sugar setup and appState are refreshed each time
        // the screen comes back.
        setInstances();
        super.onResume();
    }

    /**
     * Checks run in order and only the first failure is shown. Example: mobile " 0300123456 "
     * trims to 10 characters and gives "Please enter a valid mobile #" even if the password is
     * empty; an 11-character number with a 4-character password gives the length message.
     */
    public final boolean  validateInputs(){
        mobileNo = editTextMobileNo.getText().toString().trim();
        password = editTextPassword.getText().toString().trim();

        String error = null;

        if (mobileNo.length() == 0) {
            error = "Please enter mobile #";
        } else if (mobileNo.length() != 11) {
            error = "Please enter a valid mobile #";
        } else if (password.length() == 0) {
            error = "Please enter password.";
        } else if ((password.length() < 5)){
            error = "Password must be at least 5 characters long.";
        }

        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public final void login() {
        // Not cancelable, so the screen stays blocked until one of the callbacks dismisses it.
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Signing in...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobileNo);
        params.put("password", password);
        params.put("input_type",AppHelper.signatureHash);
        // The push token is read from stored prefs and is sent as an empty string when none has
        // been saved.
        params.put("key",PrefsStore.getInstance().getString("fcm_token",""));

        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, ActivitySplash.apiBaseUrl + ApiClient.loginApiPath, params, null, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                try {
                    progressDialog.dismiss();

                    DialogHelper dialogHelper = DialogHelper.getInstance();
                    // Any error type not listed in the second branch falls through to the same
                    // generic message as AuthFailureError and ParseError.
                    if (error instanceof AuthFailureError || error instanceof ParseError) {
                        dialogHelper.showOkDialog(appState.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                        dialogHelper.showOkDialog(appState.context, "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        dialogHelper.showOkDialog(appState.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    }
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    progressDialog.dismiss();

                    DialogHelper dialogHelper = DialogHelper.getInstance();
                    if (response != null) {
                        JSONObject jsonResponse = new JSONObject(response);
                        // Stays -9 when the reply has no "status" key, and that value then leads
                        // to the branch that shows the message.
                        int status = -9;
                        String message = "";

                        if (jsonResponse.has("status")) {
                            status = jsonResponse.getInt("status");
                        }

                        if (jsonResponse.has("message")) {
                            message = jsonResponse.getString("message");
                        }

                        // The mobile number is written before "data" is parsed. The logged-in flag
                        // is set only once the profile is saved, so a reply whose data cannot be
                        // read leaves the user signed out and the catch shows the sign-in error.
                        if (status == ApiClient.STATUS_SUCCESS) {
                            AppHelper.current().prefs.saveMobileNo(mobileNo);

                            AppHelper.current().mobileNumber = mobileNo;

                            // getJSONObject and getJSONArray throw when "data" or "notifications"
                            // is missing, which jumps to the catch below after the mobile number
                            // was already saved.
                            JSONObject data = jsonResponse.getJSONObject("data");
                            JSONArray notificationArray = data.getJSONArray("notifications");

                            List<ClassNotification> notifications = new ArrayList<>();
                            int notificationUnreadCount = 0;

                            // Every item is kept, and only unread ones are counted. Example: three
                            // items with one unread store the count "1".
                            for (int i = 0; i < notificationArray.length(); i++) {
                                ClassNotification notification = new ClassNotification(notificationArray.getJSONObject(i));
                                notifications.add(notification);
                                if (!notification.getRead()) {
                                    notificationUnreadCount++;
                                }
                            }

                            // The local notification table is emptied first, so after the save it
                            // holds exactly this reply's list.
                            SugarRecord.deleteAll(ClassNotification.class);
                            SugarRecord.saveInTx(notifications);

                            AppHelper.current().prefs.setUnreadCount(String.valueOf(notificationUnreadCount));

                            JSONObject uinfo;
                            uinfo = data.getJSONObject("userInfo");

                            ClassProfile profile = new ClassProfile();


                            // A failure clearing old profiles is only logged, so a new profile is
                            // still saved.
                            try {
                                SugarRecord.deleteAll(ClassProfile.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // optString returns an empty string for a missing key, so a partial
                            // userInfo still produces a profile.
                            String name = uinfo.optString("name");
                            String hcregno = uinfo.optString("hcregno");
                            String nic = uinfo.optString("nic");
                            profile.setName(name);
                            // Uses the number the user typed, not a value from the reply.
                            profile.setMobileNo(LoginActivity.this.mobileNo);
                            profile.setHcr(hcregno);
                            profile.setCnic(nic);
                            profile.save();
                            AppHelper.current().prefs.setLoggedIn(true);
                            onLoginSuccess();
                        } else if (status == ApiClient.STATUS_VERIFY) {
                            goToVerification();
                        } else {
                            dialogHelper.showOkDialog(appState.context, getString(R.string.cannot_signin), message, null, false);
                        }
                    } else {
                        // A null reply is treated like a failed sign-in with a generic message.
                        dialogHelper.showOkDialog(appState.context, getString(R.string.cannot_signin), "An error has occurred; please try again later.", null, false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    DialogHelper dialogHelper = DialogHelper.getInstance();
                    dialogHelper.showOkDialog(appState.context, getString(R.string.cannot_signin), "An error has occurred; please try again later.", null, false);
                }
            }
        });
    }
    /**
     * Clears the pending-verification flag and the stored password, then starts the type-selection
     * screen with CLEAR_TASK and NEW_TASK so back does not return to login.
     */
    public void onLoginSuccess() {


        AppHelper.current().prefs.setVerificationRequired(false);
        AppHelper.current().prefs.savePassword("");

        Intent i = new Intent(this, ActivitySelectType.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Marks verification as pending and keeps the number in prefs and the password in memory until
     * a successful login clears the password.
     */
    public void goToVerification() {
        AppHelper.current().prefs.setVerificationRequired(true);
        AppHelper.current().prefs.saveMobileNo(mobileNo);
        AppHelper.current().prefs.savePassword(password);

        Intent i = new Intent(this, VerifyActivity.class);
        startActivity(i);
    }

    /**
     * ButterKnife binding here is what fills the annotated view fields; SugarContext is started so
     * the record calls in the reply handler can run.
     */
    public final void setInstances() {
        appState = AppHelper.getInstance(this);
        ButterKnife.bind(this);
        com.orm.SugarContext.init(this);
    }
}
