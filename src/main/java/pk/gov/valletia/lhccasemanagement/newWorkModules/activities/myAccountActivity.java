/*
 * Lets the user edit the phone number and name on their account and post them to the server's
 * account endpoint. onCreate binds the views through setInstances, fills the phone from stored
 * preferences and fills the name from the first locally stored ClassProfile row. The save button
 * hides the keyboard, copies the trimmed field text into phoneNumber and name, and sends them. The
 * response callbacks read those same fields and the profile object. Only a success status, after
 * the user taps its dialog, replaces the stored profile and closes the screen.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;
import app.util.PrefsStore;

import com.orm.SugarRecord;

import app.listener.ResponseListener;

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

import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;

public class myAccountActivity extends AppCompatActivity {

    /**
     * Hold the trimmed inputs captured by readInputs. updateAccount and the success callback both
     * read them, so they must be set before the request is sent.
     */
    public String phoneNumber = "", name = "";
    public ProgressDialog progressDialog;
    public AppHelper appController;

    @BindView(R.id.et_acc_phone_no)
    public EditText editTextPhone;
    @BindView(R.id.et_acc_name)
    public EditText editTextName;

    public ClassProfile profile;

    @OnClick(R.id.btn_acc_save)
    public void buttonSaveClicked() {
        AppHelper.current().hideKeyboard(this);
        // readInputs returns true in every case, so each tap sends a request, even with empty
        // fields.
        if (readInputs()) {
            updateAccount();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        // Must run before editTextPhone or editTextName is used, because ButterKnife.bind is what
        // assigns them.
        setInstances();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editTextPhone.setText(AppHelper.current().formatNumber(AppHelper.current().prefs.getMobileNumber()));

        // Only the first stored row is shown. With no rows, a new unsaved ClassProfile is used, so
        // the success path has a profile to save either way.
        List<ClassProfile> profileList = SugarRecord.listAll(ClassProfile.class);
        if (profileList != null && profileList.size() > 0) {
            profile = profileList.get(0);

            editTextName.setText(profile.getName());
        } else {
            profile = new ClassProfile();
        }
    }

    public final boolean readInputs() {
        phoneNumber = editTextPhone.getText().toString().trim();
        name = editTextName.getText().toString().trim();

        return true;
    }

    public final void updateAccount() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Updating information...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("mobileno", phoneNumber);
        params.put("name", name);

        // nic and hc_regno are sent as empty strings from this screen.
        params.put("nic", "");
        params.put("hc_regno", "");
        params.put("input_type", AppHelper.signatureHash);

        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, ActivitySplash.apiBaseUrl +
                ApiClient.accountApiPath, params, null, new ResponseListener() {

            @Override
            public void onError(VolleyError error) {
                // Showing a dialog after the activity window is gone throws BadTokenException,
                // which is only logged here.
                try {
                    progressDialog.dismiss();
                    // Any failed request clears the stored subscribed flag before a dialog is
                    // chosen.
                    PrefsStore.getInstance().putBoolean("subscribed", false);
                    // Auth and server failures share the generic message with unrecognised errors.
                    // Network, timeout and no-connection failures get the connection message.
                    if (error instanceof AuthFailureError || error instanceof ServerError) {
                        DialogHelper.getInstance().showOkDialog(appController.context,
                                "Application Error", "An error has occurred; please try again later.",
                                null, false);
                    } else if (error instanceof NetworkError || error instanceof TimeoutError ||
                            error instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(appController.context,
                                "Connection Error", "Please check your internet connection.",
                                null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(appController.context,
                                "Application Error", "An error has occurred; please try again later.",
                                null, false);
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
                        // status stays -9 and message stays empty when the reply lacks those keys;
                        // for example {"message":"x"} gives status -9 and message x.
                        int status = -9;
                        if (jsonObject.has("status"))
                            status = jsonObject.getInt("status");
                        if (jsonObject.has("message"))
                            message = jsonObject.getString("message");
                        if (status == ApiClient.STATUS_SUCCESS) {
                            DialogHelper.getInstance().showOkDialog(appController.context,
                                    "My Account", message, new DialogHelper.DialogClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            replaceStoredProfile();
                                        }

                                        private void replaceStoredProfile() {
                                            // Removes every stored ClassProfile row, saves the
                                            // edited profile with the new phone and name, then
                                            // closes the screen. This runs only when the user taps
                                            // the success dialog, not when the reply arrives.
                                            SugarRecord.deleteAll(ClassProfile.class);

                                            profile.setMobileNo(phoneNumber);
                                            profile.setName(name);
                                            profile.save();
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow, enabled in onCreate, behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setInstances() {
        // appController supplies the context that every response dialog is shown on.
        appController = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }

}
