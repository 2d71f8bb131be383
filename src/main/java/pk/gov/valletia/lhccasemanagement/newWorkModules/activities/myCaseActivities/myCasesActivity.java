/*
 * Shows the cases for the stored mobile number in a vertical list and reloads them on
 * pull-to-refresh. onCreate sets up AppHelper and view binding, builds the list with an empty
 * adapter, then calls loadCases; each swipe calls loadCases again. loadCases posts the mobile
 * number and, on a success status, parses data.cases into CauseListCases models and installs a new
 * adapter over them. Errors and failed replies are reported through DialogHelper, and an empty
 * case list closes the screen once OK is clicked.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.myCaseActivities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.CaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listener.ResponseListener;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

public class myCasesActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public CaseListAdapter adapter;
    public LinearLayoutManager layoutManager;

    public AppHelper appHelper;
    public ProgressDialog progressDialog;

    /**
     * Starts empty in initViews and is replaced by a new list on each load; the adapter only sees
     * new data when setupAdapter is called with it.
     */
    public ArrayList<CauseListCases> cases;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.getInstance(this);
        setContentView(R.layout.activity_my_case_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Order matters: setInstances must bind swipeRefreshLayout before initViews uses it, and
        // must set appHelper before loadCases reads its context.
        this.setInstances();
        this.initViews();
        this.loadCases();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mycases, menu);
        return true;
    }

    @Override
    public void onResume() {
        setInstances();
        super.onResume();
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

    /**
     * A reply that arrives after this screen is gone, as on rotation, finds its dialog already
     * dismissed, so dismissing it again does nothing.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public void initViews() {
        if (cases == null) {
            cases = new ArrayList<>();
        }
        recyclerView = findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCases();
            }
        });
        // An empty adapter is installed at once, so the list has one before the first reply
        // arrives.
        setupAdapter(cases);
    }

    public final void loadCases() {
        // Each call, including every swipe refresh, creates and shows a new blocking dialog over
        // the swipe spinner; the field keeps only the newest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_cases));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The list is reset before the request, but the adapter keeps showing the previous list
        // until a successful reply installs a new one.
        cases = new ArrayList<>();

        String url = ActivitySplash.apiBaseUrl + ApiClient.myCasesPath;
        Map<String, String> params = new HashMap<>();
        // The mobile number comes from stored preferences, not from user input.
        params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
        params.put("input_type", AppHelper.signatureHash);
        ApiClient.sendRequest(this.appHelper.context, Request.Method.POST, url, params, null, new ResponseListener() {
            @Override
            public void onError(VolleyError requestError) {
                try {
                    progressDialog.dismiss();
                    // The swipe spinner is stopped on every outcome so the user can pull again.
                    swipeRefreshLayout.setRefreshing(false);
                    if (requestError instanceof AuthFailureError || requestError instanceof ServerError) {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    } else if (requestError instanceof NetworkError || requestError instanceof TimeoutError || requestError instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    }
                } catch (WindowManager.BadTokenException e) {
                    // If the window is already gone, showing the dialog throws; the spinner is
                    // still stopped.
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                if (response != null) {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        int status = jsonResponse.has("status") ? jsonResponse.getInt("status") : -9;
                        String message = jsonResponse.has("message") ? jsonResponse.getString("message") : "";
                        // A non-success status leaves the current adapter in place and shows a
                        // no-result dialog rather than the server's message.
                        if (status == ApiClient.STATUS_SUCCESS) {
                            cases = new ArrayList<>();
                            // getJSONObject throws when "data" is missing, which lands in the
                            // outer catch with the generic error.
                            JSONObject data = jsonResponse.getJSONObject("data");
                            if (data != null) {
                                try {
                                    // optJSONArray gives null when "cases" is missing or is not an
                                    // array; the list then stays empty and is shown with no
                                    // dialog.
                                    JSONArray jsonArray = data.optJSONArray("cases");
                                    if (jsonArray != null) {
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                // Each array element becomes one model, in server
                                                // order; an element that is not an object throws,
                                                // ends the loop, and the models parsed so far are
                                                // still shown below.
                                                CauseListCases model = new CauseListCases(jsonObject, "");
                                                cases.add(model);
                                            }
                                        } else {
                                            // An empty array still installs an empty adapter
                                            // below, and the OK button on this dialog finishes the
                                            // activity.
                                            DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.my_cases), getString(R.string.no_case), new DialogHelper.DialogClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            }, false);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                setupAdapter(cases);
                            }
                        } else
                            DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.no_result),
                                    getString(R.string.no_record_filter), null, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    }
                } else
                    DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.my_cases),
                            "An error has occurred; please try again later.", null, false);
            }
        });
    }

    /**
     * Builds a new adapter on each call rather than updating the old one, so the list redraws from
     * the given items.
     */
    public final void setupAdapter(List<CauseListCases> list) {
        adapter = new CaseListAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called on create and on every resume; binding again sets swipeRefreshLayout to the view
     * found in the current layout.
     */
    public final void setInstances() {
        appHelper = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }
}
