/*
 * Lets the user look up copy requests by CP number. Tapping the search icon hides the keyboard
 * and, when the trimmed field has text, posts that number to the copies endpoint that
 * ActivityMyCopies also uses, asking for every type and sending an empty mobile number. The
 * success callback parses each record of data.requests with Gson and shows all of them in one list
 * through populateList, without splitting them by ready date. An empty, absent or failed result
 * hides the list through showNothing and explains the outcome in a dialog.
 */
package pk.gov.valletia.lhccasemanagement.mycopy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.models.myCopies.CopyModel;

public class ActivitySearchMyCopies extends AppCompatActivity {
    /**
     * Holds every search result.
     */
    @BindView(R.id.recycler_view_search)
    public RecyclerView recyclerViewSearch;

    @BindView(R.id.et_search_box)
    public EditText editTextSearch;

    @BindView(R.id.tv_nothing_full)
    public TextView textViewNothing;

    /**
     * Each successful search replaces it with a new adapter, so old results are dropped rather
     * than appended.
     */
    private ListAdapterReadyForCollection listAdapterReadyForCollection;
    private ProgressDialog progressDialog;
    /**
     * Copy of the latest results; null before the first successful search.
     */
    public List<CopyModel> copyModelsReadyforCollection;
    private AppHelper mGlobals;

    /**
     * Copies the results into a new list for the adapter and swaps in a fresh adapter. It then
     * shows the list and hides the empty-state message, which undoes an earlier showNothing.
     */
    public void populateList(List<CopyModel> copyModels) {

            copyModelsReadyforCollection = new ArrayList<>(copyModels);
            listAdapterReadyForCollection = new ListAdapterReadyForCollection(copyModelsReadyforCollection);
            recyclerViewSearch.setAdapter(listAdapterReadyForCollection);
            recyclerViewSearch.setVisibility(View.VISIBLE);
            textViewNothing.setVisibility(View.GONE);
            }

    /**
     * Sets the search list's LayoutManager; it must run after setContentView so the binding can
     * find recycler_view_search.
     */
    private void initData() {
        ButterKnife.bind(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivitySearchMyCopies.this);
        recyclerViewSearch.setLayoutManager(layoutManager);

    }

    /**
     * The progress dialog can't be cancelled and stays up until a callback dismisses it, which
     * blocks further taps while a search is pending.
     */
    private void getCopies() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("getting copies...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        Map<String, String> params = new HashMap<>();
        // Unlike the main copies screen, this request sends no stored mobile number and asks for
        // every type.
        params.put("mobile_no", "");
        params.put("type", ApiClient.TYPE_ALL + "");
        params.put("input_type", AppHelper.signatureHash);
        // The text is sent trimmed, as searcItemClicked checks it, so it is never empty here.
        params.put("cp_number", editTextSearch.getText().toString().trim());

        ApiClient.sendRequest(AppHelper.current().context,
                Request.Method.POST,
                ActivitySplash.apiBaseUrl + ApiClient.MY_COPIES_PATH,
                params,
                null,
                new ResponseListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // A BadTokenException from a dialog on a closed window is caught, so a
                        // late reply can't crash the app. Unlike the main screen, the connection
                        // dialog has no listener, and the screen stays open.
                        try {
                            progressDialog.dismiss();

                            //When there is an authentication or application server error.
                            if (error instanceof AuthFailureError || error instanceof ParseError) {
                                DialogHelper.getInstance().showOkDialog(mGlobals.context, "Application Error", "An error has occurred; please try again later.", null, false);
                                //When there is a network error.
                            } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                                DialogHelper.getInstance().showOkDialog(mGlobals.context, "Connection Error", "Please check your internet connection.", null, false);
                            } else {
                                DialogHelper.getInstance().showOkDialog(mGlobals.context, "Application Error", "An error has occurred; please try again later.", null, false);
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
                                JSONObject object = new JSONObject(response);

                                // A missing status or message falls back to -9 and an empty
                                // string, so the reply is read without a JSONException.
                                int status = object.has("status") ? object.getInt("status") : -9;
                                String message = object.has("message") ? object.getString("message") : "";

                                if (status == ApiClient.STATUS_SUCCESS) {
                                    List<CopyModel> copyModelList = new ArrayList<>();

                                    // If "data" is absent, optJSONObject gives null and the
                                    // chained call throws into the outer catch; a missing
                                    // "requests" array takes the not-found branch.
                                    JSONArray jsonArray = object.optJSONObject("data").optJSONArray("requests");

                                    if (jsonArray != null) {
                                        // An empty array and a missing array are handled alike:
                                        // the list is hidden and the dialog says the CP number is
                                        // neither under process nor ready.
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                copyModelList.add(new Gson().fromJson(jsonObject.toString(), CopyModel.class));

                                            }

                                            populateList(copyModelList);

                                        } else {
                                            showNothing();
                                            DialogHelper.getInstance().showOkDialog(mGlobals.context, getString(R.string.search_cp_title), "This CP# is not under process / ready for collection.", null, false);
                                        }
                                    } else {
                                        showNothing();
                                        DialogHelper.getInstance().showOkDialog(mGlobals.context, getString(R.string.search_cp_title), "This CP# is not under process / ready for collection.", null, false);
                                    }

                                } else {
                                    // A status other than success shows the server's own message
                                    // under the search title.
                                    showNothing();
                                    DialogHelper.getInstance().showOkDialog(mGlobals.context, getString(R.string.search_cp_title), message, null, false);
                                }
                            } else {
                                showNothing();
                                DialogHelper.getInstance().showOkDialog(mGlobals.context, getString(R.string.search_cp_title), "An error has occurred; please try again later.", null, false);
                            }
                        } catch (Exception e) {
                            // Unlike the other failure paths, this one does not call showNothing,
                            // so results from an earlier search stay on screen behind the error
                            // dialog.
                            e.printStackTrace();
                            DialogHelper.getInstance().showOkDialog(mGlobals.context, getString(R.string.search_cp_title), "An error has occurred; please try again later.", null, false);
                        }
                    }
                });
    }

    /**
     * setInstances binds the views before initData touches recyclerViewSearch; no request is made
     * until the search icon is tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_my_copies);
        setInstances();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initData();


    }


    /**
     * Only the up arrow is handled here, and it acts as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * The keyboard is hidden on every tap, and a request starts only when the trimmed field, as it
     * is sent, has any text.
     */
    @OnClick(R.id.iv_search)
    public void searcItemClicked() {
        AppHelper.hideKeyboard(this);
        if (editTextSearch.getText().toString().trim().length() > 0)
            getCopies();
        else
            Toast.makeText(this,"Enter CP number.",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hides the list and shows the empty view; its text is not set here, so it keeps what the
     * layout gives it, and the dialogs carry the explanation.
     */
    private void showNothing() {
        textViewNothing.setVisibility(View.VISIBLE);
        recyclerViewSearch.setVisibility(View.GONE);
    }



    /**
     * mGlobals supplies the context for every dialog in getCopies, so it must be set before a
     * search can return.
     */
    private void setInstances() {

        mGlobals = AppHelper.getInstance(this);
        ButterKnife.bind(this);

    }


}
