/*
 * Validation runs on the button tap and fills the three password fields, which changePassword then
 * reads. The request is sent in the background, and its listener turns every outcome into an OK
 * dialog. Both callbacks first close the progress dialog that was opened before sending. Success
 * is judged from the JSON status, not from the HTTP result, and only the OK on a success dialog
 * closes the screen.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import app.listener.ResponseListener;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;

/**
 * Change-password screen for the signed-in user. It checks the old, new and confirm fields and
 * posts them with the stored mobile number; a success closes the screen after its dialog.
 */
public class changePasswordActivity extends AppCompatActivity {

    /**
     * Written by validateInput and read by changePassword, so they must be validated again before
     * each send.
     */
    public String oldPassword = "", password = "", confirmPassword = "";

    public ProgressDialog progressDialog;
    /**
     * Set in setInstances; the result dialogs use its context, not the activity itself.
     */
    public AppHelper appController;

    @BindView(R.id.et_reg_old_password)
    public EditText editTextOldPassword;
    @BindView(R.id.et_reg_password)
    public EditText editTextPassword;
    @BindView(R.id.et_reg_confirm_password)
    public EditText editTextConfirmPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setInstances();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts as back and returns to the screen below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_register)
    public void buttonRegisterClicked() {
        AppHelper.current().hideKeyboard(this);
        if (validateInput()) {
            changePassword();
        }
    }

    /**
     * Trims the three fields. Checks run in order and only the first failure is toasted: old
     * password empty; new password empty or under 5 characters; confirm empty or different.
     */
    public final boolean validateInput() {
        oldPassword = editTextOldPassword.getText().toString().trim();
        password = editTextPassword.getText().toString().trim();
        confirmPassword = editTextConfirmPassword.getText().toString().trim();

        // An empty message means every check passed. For example, old "abc" with new "abcd" fails
        // the length check, because "abcd" trimmed is 4 characters, under 5.
        String message = "";
        if (oldPassword.length() == 0) {
            message = "Enter old password.";
        } else if (password.length() == 0) {
            message = "Enter new password.";
        } else if (password.length() < 5) {
            message = "password must be at least 5 characters long.";
        } else if (confirmPassword.length() == 0) {
            message = "Enter confirm password.";
        } else if (!confirmPassword.equals(password)) {
            message = "Password and confirm password does not match.";
        }

        if (message.length() > 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public final void changePassword() {
        // A new dialog is made for each send and stored in the field, so the callbacks dismiss the
        // one that this send opened.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Changing password...");
        // Not cancellable, so the user cannot dismiss it and tap again while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        // The account is named by the stored mobile number; "" is sent if none was saved.
        params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
        params.put("oldpassword", oldPassword);
        params.put("newpassword", password);
        params.put("input_type", AppHelper.signatureHash);

        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, ActivitySplash.apiBaseUrl +
                ApiClient.changePasswordPath, params, null, new ResponseListener() {

            @Override
            public void onError(VolleyError error) {
                try {
                    // Dismissed before any dialog is shown, so the spinner never stays over the
                    // error.
                    progressDialog.dismiss();

                    // Auth and server failures, and any other error type, show the same
                    // application message. Only network, timeout and no-connection errors ask the
                    // user to check the connection.
                    if (error instanceof AuthFailureError || error instanceof ServerError) {
                        DialogHelper.getInstance().showOkDialog(appController.context, "Application Error",
                                "An error has occurred; please try again later.", null, false);
                    } else if (error instanceof NetworkError || error instanceof TimeoutError ||
                            error instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(appController.context,
                                "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(appController.context, "Application Error",
                                "An error has occurred; please try again later.", null, false);
                    }
                } catch (WindowManager.BadTokenException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    progressDialog.dismiss();
                    String message = "";
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        // -9 stays when the reply has no status key. The success branch runs only
                        // when status equals ApiClient.STATUS_SUCCESS, and a missing message
                        // leaves the text empty.
                        int status = -9;
                        if (jsonObject.has("status"))
                            status = jsonObject.getInt("status");
                        if (jsonObject.has("message"))
                            message = jsonObject.getString("message");
                        if (status == ApiClient.STATUS_SUCCESS) {
                            DialogHelper.getInstance().showOkDialog(appController.context, "Change Password",
                                    message, new DialogHelper.DialogClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The screen closes only after the user confirms the
                                            // success dialog.
                                            finish();
                                        }
                                    }, false);
                        } else {
                            DialogHelper.getInstance().showOkDialog(appController.context, "Error",
                                    message, null, false);
                        }
                    } else {
                        DialogHelper.getInstance().showOkDialog(appController.context, "Error",
                                getString(R.string.no_response), null, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(appController.context, "Error",
                            getString(R.string.no_response), null, false);
                }
            }
        });
    }

    public final void setInstances() {
        // Runs in onCreate and again on each resume, so the views and appController are looked up
        // afresh before the activity becomes visible.
        appController = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        setInstances();
        super.onResume();
    }
}
