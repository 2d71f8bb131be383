/*
 * Asks for a mobile number, checks it locally and POSTs it with AppHelper.signatureHash to the
 * reset endpoint. A success status opens resetPasswordViaForgotActivity with the number. The
 * verify button runs validateMobileNumber, which stores the trimmed text in mobileNumber, and only
 * then runs requestVerificationCode, whose success callback reaches openResetPassword. Both later
 * steps read that field, so validation has to run before either of them.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.forgotPasswordActivities;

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

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;

public class forgetPasswordRequestActivity extends AppCompatActivity {

    public AppHelper appHelper;
    public ProgressDialog progressDialog;
    @BindView(R.id.et_phone_number)
    public EditText editTextPhoenNumber;

    /**
     * Set by validateMobileNumber on each verify tap, even when validation then fails. It is read
     * by the request and by openResetPassword.
     */
    public String mobileNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_request);

        setInstances();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_verify)
    public void buttonVerifyClicked() {
        // The keyboard is hidden before any toast or dialog can appear.
        AppHelper.current().hideKeyboard(this);
        if( validateMobileNumber() ) {
            requestVerificationCode();
        }
    }

    /**
     * Trims the field, stores it in mobileNumber and accepts only a length of exactly 11
     * characters; the characters themselves are not checked. Example: "  12345678901 " trims to 11
     * characters and passes, while an empty field or a 10-character entry shows a toast and
     * returns false, so no request is made.
     */
    public final boolean validateMobileNumber() {
        mobileNumber = editTextPhoenNumber.getText().toString().trim();
        String errorMessage = "";
        if( mobileNumber.length() == 0 ) {
            errorMessage = "Enter mobile #";
        } else if( mobileNumber.length() != 11 ) {
            errorMessage = "Enter correct mobile #";
        }
        if( errorMessage.length() > 0 ) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public final void setInstances() {

        appHelper = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }

    public void openResetPassword() {
        Intent intent = new Intent(this, resetPasswordViaForgotActivity.class);
        // Passes the validated number under the same "mobileno" key used in the request
        // parameters.
        intent.putExtra("mobileno", mobileNumber);
        startActivity(intent);
    }

    public final void requestVerificationCode() {

        // The dialog cannot be cancelled by the user, so it stays until one of the callbacks
        // closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Generating verification code...");
        progressDialog.setCancelable(false);
        progressDialog.show();

          // genrating verification code by requesting to backend

        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobileNumber);
        params.put("input_type", AppHelper.signatureHash);

        ApiClient.sendRequest(
                AppHelper.current().context,
                 Request.Method.POST,
                ActivitySplash.apiBaseUrl + ApiClient.resetApiPath,
                params,
                null,
                new ResponseListener() {

                    @Override
                    public void onError(VolleyError requestError) {

                        // The dialogs are wrapped so a BadTokenException, raised when the
                        // activity's window is gone, is only printed.
                        try {
                            progressDialog.dismiss();
                            // Auth, server and unrecognised failures share one generic message.
                            // Only network, timeout and no-connection failures get the connection
                            // message.
                            if (requestError instanceof AuthFailureError || requestError instanceof ServerError) {
                                DialogHelper.getInstance().showOkDialog(
                                        appHelper.context,
                                        "Application Error",
                                        "An error has occurred; please try again later.",
                                        null,
                                        false);

                            } else if (requestError instanceof NetworkError ||
                                    requestError instanceof TimeoutError ||
                                    requestError instanceof NoConnectionError) {
                                DialogHelper.getInstance().showOkDialog(
                                        appHelper.context,
                                        "Connection Error",
                                        "Please check your internet connection.",
                                        null,
                                        false);

                            } else {
                                DialogHelper.getInstance().showOkDialog(
                                        appHelper.context,
                                        "Application Error",
                                        "An error has occurred; please try again later.",
                                        null,
                                        false);

                            }

                        }catch (WindowManager.BadTokenException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {

                            // Closed first, so the progress dialog is gone before any result
                            // dialog or the next screen appears.
                            progressDialog.dismiss();
                            if (response != null) {
                                // A body that is not JSON, or a "status" that is not an integer,
                                // throws here or just below and lands in the catch, which shows
                                // the generic cannot_reset dialog.
                                JSONObject json = new JSONObject(response);
                                // A missing "status" leaves -9, so that response takes the error
                                // path unless ApiClient.STATUS_SUCCESS is -9.
                                int resultStatus = -9;
                                String resultMessage = "";
                                if (json.has("status")) {
                                    resultStatus = json.getInt("status");
                                }

                                if (json.has("message")) {
                                    resultMessage = json.getString("message");
                                }


                                // Only STATUS_SUCCESS moves on to the next screen. Any other status
                                // shows the server's "message" (empty if absent) under the
                                // cannot_reset title.
                                if (resultStatus == ApiClient.STATUS_SUCCESS) {
                                    // This screen is not finished, so it stays on the back stack
                                    // under the reset screen.
                                    openResetPassword();

                                } else
                                        DialogHelper.getInstance().showOkDialog(
                                            appHelper.context,
                                            getString(R.string.cannot_reset),
                                            resultMessage,
                                            null,
                                            false);
                            } else
                                    DialogHelper.getInstance().showOkDialog(
                                        appHelper.context,
                                        getString(R.string.cannot_reset),
                                        "An error has occurred; please try again later.",
                                        null,
                                        false);
                        } catch (Exception e) {
                            // Catching Exception also covers anything thrown while opening the
                            // next screen or showing the result dialog.
                            e.printStackTrace();

                            DialogHelper.getInstance().showOkDialog(
                                    appHelper.context,
                                    getString(R.string.cannot_reset),
                                    "An error has occurred; please try again later.",
                                    null,
                                    false);
                        }
                    }
                }
        );
    }
}
