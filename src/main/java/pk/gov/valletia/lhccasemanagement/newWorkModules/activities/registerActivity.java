/*
 * Collects a phone number and password, checks them locally, and posts them to the server's
 * register endpoint. onCreate binds the views through setInstances and attaches a PhoneTextWatcher
 * to the phone field. A register tap hides the keyboard and runs validateInput, which fills
 * phoneNumber and password, then calls register. Only a reply whose status equals STATUS_VERIFY
 * moves on: it stores the number and password in preferences and opens VerifyActivity. The sign-in
 * link instead opens LoginActivity and closes this screen.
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

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;
import app.util.PrefsStore;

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

import watchers.PhoneTextWatcher;

public class registerActivity extends AppCompatActivity {

    //string
    public String phoneNumber = "", password = "", confirmPassword = "";

    //object instances
    public ProgressDialog progressDialog;
    public AppHelper appController;

    @BindView(R.id.et_reg_username)
    public EditText editTextcnic;
    @BindView(R.id.et_reg_phone_no)
    public EditText editTextPhone;
    @BindView(R.id.et_reg_password)
    public EditText editTextPassword;
    @BindView(R.id.et_reg_confirm_password)
    public EditText editTextConfirmPassword;

    public PhoneTextWatcher phoneTextWatcher = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setInstances();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The watcher is attached only after setInstances has bound editTextPhone, and it sees
        // every later edit to that field.
        phoneTextWatcher = new PhoneTextWatcher(editTextPhone);
        editTextPhone.addTextChangedListener(phoneTextWatcher);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_signin)
    public void buttonLoginClicked() {
        // finish removes this screen from the back stack, so leaving LoginActivity does not return
        // here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.btn_register)
    public void buttonRegisterClicked() {
        AppHelper.current().hideKeyboard(this);
        if (validateInput()) {
            register();
        }
    }

    public final boolean validateInput() {
        // The checks run in order and only the first failure is reported, in one short toast.
        // isAllValid becomes true only when every check passes.
        boolean isAllValid = false;
        phoneNumber = editTextPhone.getText().toString().trim();
        password = editTextPassword.getText().toString().trim();
        confirmPassword = editTextConfirmPassword.getText().toString().trim();

        String message = "";
        if (phoneNumber.length() == 0) {
            message = "Enter phone number.";
        } else if (phoneNumber.length() != 11) {
            message = "Enter valid mobile number i.e. 03001234567.";
        } else {
            if (password.length() == 0) {
                message = "Enter password.";
            } else if (password.length() < 5) {
                message = "password must be at least 5 characters long.";
            } else {
                if (confirmPassword.length() == 0) {
                    message = "Enter confirm password.";
                } else {
                    // The comparison uses trimmed text, so spaces at either end of either field do
                    // not cause a mismatch.
                    if (confirmPassword.equals(password)) {
                        isAllValid = true;
                    } else {
                        message = "Password and confirm password does not match.";
                    }
                }
            }
        }

        if (message.length() > 0)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        return isAllValid;
    }

    /**
     * The registered flag and phone are written to prefs, and the password is held in memory,
     * before VerifyActivity starts. finish removes this screen from the back stack.
     */
    public void navigateToVerify() {
        AppHelper.current().prefs.setVerificationRequired(true);
        AppHelper.current().prefs.saveMobileNo(phoneNumber);
        AppHelper.current().prefs.savePassword(password);

        startActivity(new Intent(this, VerifyActivity.class));
        finish();
    }

    public final void register() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Registering user...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("mobileno", phoneNumber);
        params.put("password", password);
        params.put("input_type", AppHelper.signatureHash);
        // key sends the stored fcm_token, or an empty string when none has been saved.
        params.put("key", PrefsStore.getInstance().getString("fcm_token",""));

        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, ActivitySplash.apiBaseUrl +
                ApiClient.registerApiPath, params, null, new ResponseListener() {

            @Override
            public void onError(VolleyError error) {
                try {
                    // Failures change no stored state. Auth and server errors share the generic
                    // message with unrecognised ones, while network, timeout and no-connection
                    // errors get the connection message.
                    progressDialog.dismiss();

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
                    // Reached when a dialog is shown after the activity's window is gone; the
                    // failure is only logged.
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
                        // A reply with no status key keeps -9. Any status other than STATUS_VERIFY
                        // shows the server's message, which stays empty if the reply has none.
                        int status = -9;
                        if (jsonObject.has("status"))
                            status = jsonObject.getInt("status");
                        if (jsonObject.has("message"))
                            message = jsonObject.getString("message");
                        if (status == ApiClient.STATUS_VERIFY) {

                            // Verification is the only onward outcome of registering;
                            // navigateToVerify writes preferences and opens VerifyActivity.
                            navigateToVerify();
                        } else {
                            DialogHelper.getInstance().showOkDialog(appController.context, getString(R.string.cannot_register),
                                    message, null, false);
                        }
                    } else {
                        DialogHelper.getInstance().showOkDialog(appController.context, getString(R.string.cannot_register),
                                "An error has occurred; please try again later.", null, false);
                    }
                } catch (Exception e) {
                    // Invalid JSON or a non-integer status ends here and shows the generic
                    // cannot_register dialog.
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(appController.context,
                            getString(R.string.cannot_register),
                            "An error has occurred; please try again later.", null, false);
                }
            }
        });
    }

    public final void setInstances() {
        // Runs from onCreate and again from every onResume, so appController and the bound views
        // are fetched afresh each time the screen comes back.
        appController = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        // setInstances runs before super.onResume, so the views are rebound before the base class
        // resumes.
        setInstances();
        super.onResume();
    }

}
