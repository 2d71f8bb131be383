/*
 * Lets a user who asked for a password reset enter the confirmation code and a new password and
 * send them to the server, and lets them ask the server to resend the code. The mobile number
 * arrives as the "mobileno" intent extra in onCreate and is sent with both requests. A click on
 * the submit button runs validateInputs, which copies the trimmed fields into code, newPassword
 * and confirmPassword; only if it passes does submitReset run and read those fields. Each request
 * shows a progress dialog the user cannot cancel, which its callback dismisses before reporting
 * the result through DialogHelper. Only the OK click on a successful reset leads on to goToLogin.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.forgotPasswordActivities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import app.listener.ResponseListener;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONObject;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.LoginActivity;

public class resetPasswordViaForgotActivity extends AppCompatActivity {
    @BindView(R.id.et_reset_code)
    public EditText editTextResetCode;
    @BindView(R.id.et_new_password)
    public EditText editTextPassword;
    @BindView(R.id.et_confirm_password)
    public EditText editTextConfirmPassword;
    /**
     * Replaced by a new dialog on each request; a callback dismisses whichever dialog the field
     * holds when it runs.
     */
    public ProgressDialog progressDialog;
    /**
     * Filled by validateInputs and read by submitReset; the empty defaults are overwritten before
     * any request is sent.
     */
    public String code = "";
    public String newPassword = "";
    public String confirmPassword = "";
    /**
     * Set from the launching intent in onCreate; it is null when that intent has no "mobileno"
     * extra, and both requests send it as it is.
     */
    public String mobileNo;

    /**
     * Reassigned by setInstances on each create and resume; the request callbacks take the context
     * for their dialogs from it.
     */
    public AppHelper appHelper;


    @OnClick(R.id.btn_register)
    public void buttonRegisterClicked() {
        // The keyboard is hidden before validation, whether or not the inputs pass.
        AppHelper.hideKeyboard(this);
        if (validateInputs()) {
            submitReset();
        }
    }


    /**
     * Checks run in order and stop at the first failure, which gets its own toast; true comes back
     * only when every check passes. For example, password "abcd" fails the length rule, while
     * "abcde" entered twice passes. Values are trimmed, so " abcde " counts as five characters and
     * is sent without the spaces.
     */
    public final boolean validateInputs() {
        code = editTextResetCode.getText().toString().trim();
        newPassword = editTextPassword.getText().toString().trim();
        confirmPassword = editTextConfirmPassword.getText().toString().trim();
        if (code.length() == 0) {
            Toast.makeText(this, "Enter confirmation code.", Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() == 0) {
            Toast.makeText(this, "Enter password.", Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() < 5) {
            Toast.makeText(this, "password must be at least 5 characters long.", Toast.LENGTH_SHORT).show();
        } else if (confirmPassword.length() == 0) {
            Toast.makeText(this, "Enter confirm password.", Toast.LENGTH_SHORT).show();
        } else if (!confirmPassword.equals(newPassword)) {
            Toast.makeText(this, "Password and confirm password does not match.", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Calls resetPreferences on the current AppHelper, then starts LoginActivity in a new task
     * with the old task cleared, so Back cannot return here. NO_HISTORY keeps LoginActivity off
     * the back stack once the user leaves it, and finish ends this screen too.
     */
    public void goToLogin() {
        AppHelper.current().resetPreferences();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Relies on validateInputs having just filled code and newPassword; confirmPassword is only
     * checked there and is not sent.
     */
    public final void submitReset() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending request...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = ActivitySplash.apiBaseUrl + ApiClient.resetPasswordPath;
        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobileNo);
        params.put("code", code);
        params.put("newpassword", newPassword);
        // input_type carries AppHelper.signatureHash, as it does in the resend request.
        params.put("input_type", AppHelper.signatureHash);
        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, url, params, null, new ResponseListener() {
            @Override
            public void onError(VolleyError requestError) {
                try {
                    progressDialog.dismiss();
                    // AuthFailureError and ServerError get the same generic message as the last
                    // branch; only connection-type errors get their own text.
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

            @Override
            public void onSuccess(String response) {
                try {
                    progressDialog.dismiss();
                    if (response != null) {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A reply with no "status" gets -9 and is compared like any other code; a
                        // missing "message" gives an empty dialog body.
                        int status = jsonResponse.has("status") ? jsonResponse.getInt("status") : -9;
                        String message = jsonResponse.has("message") ? jsonResponse.getString("message") : "";
                        if (status == ApiClient.STATUS_SUCCESS) {
                            // The user stays on this screen until OK is clicked on this dialog,
                            // which runs goToLogin.
                            DialogHelper.getInstance().showOkDialog(appHelper.context, "Success",
                                    message, new DialogHelper.DialogClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            goToLogin();
                                        }
                                    }, false);
                        } else {
                            DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.cannot_reset), message, null, false);
                        }
                    } else {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.cannot_reset), "An error has occurred; please try again later.", null, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.cannot_reset),
                            "An error has occurred; please try again later.", null, false);
                }
            }
        });
    }

    @OnClick(R.id.tv_resend_code)
    public void resendCodeClicked() {
        resendCode();
    }

    /**
     * Sends the stored mobile number and ApiClient.resendReason turned into a string; it needs no
     * form input, so it runs without validateInputs.
     */
    public final void resendCode() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Resending Code...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = ActivitySplash.apiBaseUrl + ApiClient.resendCodePath;
        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobileNo);
        params.put("reason", "" + ApiClient.resendReason);
        params.put("input_type", AppHelper.signatureHash);
        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, url, params, null, new ResponseListener() {
            @Override
            public void onError(VolleyError requestError) {
                try {
                    progressDialog.dismiss();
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

            @Override
            public void onSuccess(String response) {
                try {
                    progressDialog.dismiss();
                    if (response != null) {
                        JSONObject jsonResponse = new JSONObject(response);
                        int status = jsonResponse.has("status") ? jsonResponse.getInt("status") : -9;
                        String message = jsonResponse.has("message") ? jsonResponse.getString("message") : "";
                        // Success and failure both show the server's message under the same title;
                        // only the null and exception paths replace it with the generic text.
                        if (status == ApiClient.STATUS_SUCCESS) {
                            DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.verification_code), message, null, false);
                        } else {
                            DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.verification_code), message, null, false);
                        }
                    } else {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.verification_code), "An error has occurred; please try again later.", null, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.verification_code),
                            "An error has occurred; please try again later.", null, false);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // setInstances runs right after the layout is set, because binding looks views up by id in
        // that content view.
        setInstances();
        // The Up arrow enabled here is handled in onOptionsItemSelected as a Back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mobileNo = getIntent().getStringExtra("mobileno");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Repeats the create-time setup on each resume; binding again assigns the view fields and
        // click listeners anew.
        setInstances();
        super.onResume();
    }

    public final void setInstances() {
        appHelper = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }
}
