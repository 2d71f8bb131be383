/*
 * Searches cases by a term the user types and lists the matches. A click on the search icon checks
 * the term's length, and searchCases then posts the term to the server. The JSON reply's
 * "data.cases" array is parsed into CauseListCases models, and the RecyclerView gets a new
 * CaseListAdapter over that list. The cases list and progressDialog are shared between the request
 * code and its callbacks, and both are replaced on each search. onCreate must set the layout, bind
 * views and build the RecyclerView before any reply can reach setupAdapter. Every failure, whether
 * a bad status, bad JSON or a Volley error, ends in an OK dialog.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.searchCaseActivities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.CaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.ResponseListener;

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

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

public class searchCaseActivity extends AppCompatActivity
{

    /**
     * Filled by the generated binding when ButterKnife.bind runs in setInstances; it stays null
     * before that.
     */
    @BindView(R.id.et_search_box)
    public EditText editTextSearch;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CaseListAdapter adapter;
    public ProgressDialog progressDialog;

    public AppHelper appHelper;
    /**
     * Holds the current result list. Each search replaces it with a new list instead of clearing
     * it, so the adapter keeps the old list until setupAdapter is called again.
     */
    public ArrayList<CauseListCases> cases;


    /**
     * Starts the screen with an empty list so the RecyclerView has an adapter before any search.
     * recyclerView is only assigned here, and setupAdapter dereferences it, so this must run
     * before any reply arrives.
     */
    public void setupRecyclerView()
    {
        if (cases == null)
        {
            cases = new ArrayList<>();
        }

        recyclerView = findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        setupAdapter(cases);
    }

    @OnClick(R.id.iv_search)
    public void searcItemClicked()
    {
        // Terms shorter than four characters are rejected here and no request is sent. Length is
        // checked after trimming, as the term is sent, so " 123" is rejected.
        if (editTextSearch.getText().toString().trim().length() >= 4)
        {
            searchCases();
        }
        else
        {
            Toast.makeText(this, "Enter Correct Case#, Mobile# or CNIC.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Hides the keyboard, shows a blocking dialog and posts the trimmed term. The reply is then
     * handled in the listener: on success the list is rebuilt, otherwise a dialog explains the
     * failure.
     */
    public final void searchCases()
    {
        AppHelper.hideKeyboard(this);

        // A new dialog is made for each search and cannot be cancelled by the user. Both onSuccess
        // and onError dismiss it as their first step.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Searching cases...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The field is reset here, but the adapter still shows the previous results until a
        // successful reply calls setupAdapter.
        cases = new ArrayList<>();



        String url = ActivitySplash.apiBaseUrl + ApiClient.caseSearchPath;
        Map<String, String> params = new HashMap<>();
        // Sends the term trimmed, matching the trimmed length check in searcItemClicked.
        params.put("search_str", editTextSearch.getText().toString().trim());
        params.put("input_type", AppHelper.signatureHash);

        ApiClient.sendRequest(appHelper.context, Request.Method.POST, url, params, null, new ResponseListener()
        {
            @Override
            public void onSuccess(String response)
            {
                progressDialog.dismiss();
                if (response != null)
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without "status" gets -9, which sends it to the "No Result"
                        // branch as long as -9 differs from ApiClient.STATUS_SUCCESS.
                        int status = jsonObject.has("status") ? jsonObject.getInt("status") : -9;
                        String message = jsonObject.has("message") ? jsonObject.getString("message") : "";

                        if (status == ApiClient.STATUS_SUCCESS)
                        {
                            cases = new ArrayList<>();
                            // getJSONObject throws if "data" is missing or is not an object. The
                            // outer catch turns that into the "Application Error" dialog.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if (dataObject != null)
                            {
                                try
                                {
                                    // optJSONArray returns null when "cases" is absent or not an
                                    // array. An absent array and an empty array both reach the "No
                                    // results found." dialog, and the list is still reset to empty
                                    // at the setupAdapter call below.
                                    JSONArray casesarray = dataObject.optJSONArray("cases");
                                    if (casesarray != null && casesarray.length() > 0)
                                    {
                                        for (int i = 0; i < casesarray.length(); i++)
                                        {
                                            JSONObject caseJsonObject = casesarray.getJSONObject(i);
                                            String caseDate = "";
                                            CauseListCases caseModel = new CauseListCases(caseJsonObject, caseDate);
                                            cases.add(caseModel);

                                        }
                                    }
                                    else
                                    {
                                        // The listener does nothing, so OK only closes the dialog.
                                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Search case", "No results found.", new DialogHelper.DialogClickListener()
                                        {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which)
                                            {
                                            }
                                        },false);
                                    }
                                }
                                catch (JSONException ex)
                                {
                                    // A malformed entry stops the loop, but the cases parsed
                                    // before it stay in the list. For example, if the third of
                                    // five entries fails, the first two are still shown.
                                    ex.printStackTrace();
                                }
                                // Runs for both found and empty results, so an empty search clears
                                // the previous list from the screen.
                                setupAdapter(cases);
                            }

                        }
                        else
                        {
                            // Any status other than STATUS_SUCCESS lands here, including the -9
                            // used for a missing "status".
                            DialogHelper.getInstance().showOkDialog(appHelper.context, "No Result", "No Record found with these filters.", null,false);
                        }

                    }
                    catch (JSONException ex)
                    {
                        // Reached when the reply is not valid JSON, when "status" is not an int,
                        // or when "data" is missing.
                        ex.printStackTrace();
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null,false);
                    }
                }
                else
                {
                    DialogHelper.getInstance().showOkDialog(appHelper.context, getString(R.string.search_case), "An error has occurred; please try again later.", null,false);
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                // Showing a dialog after the activity's window is gone throws BadTokenException.
                // It is caught here, so a late error reply only logs.
                try
                {
                    progressDialog.dismiss();
                    // AuthFailureError, ServerError and any unlisted error show "Application
                    // Error". NetworkError, TimeoutError and NoConnectionError show "Connection
                    // Error".
                    if (error instanceof AuthFailureError)
                    {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null,false);
                    }
                    else if (error instanceof ServerError)
                    {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null,false);
                    }
                    else if (error instanceof NetworkError)
                    {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Connection Error", "Please check your internet connection.", null,false);
                    }
                    else if (error instanceof TimeoutError)
                    {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Connection Error", "Please check your internet connection.", null,false);
                    }
                    else if (error instanceof NoConnectionError)
                    {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Connection Error", "Please check your internet connection.", null,false);
                    }
                    else
                    {
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null,false);
                    }
                }
                catch (WindowManager.BadTokenException e)
                {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Builds a fresh adapter on every call instead of updating the old one. The parameter shadows
     * the cases field, so callers choose which list is shown.
     */
    public final void setupAdapter(List<CauseListCases> cases)
    {
        adapter = new CaseListAdapter(cases);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onBackPressed()
    {
        // Closes the soft keyboard so it does not stay open over the screen being returned to.
        AppHelper.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        AppHelper.getInstance(this);
        setContentView(R.layout.activity_search_case_list);
        getSupportActionBar().setSubtitle("Within Cause List");
        // Must follow setContentView, because binding looks up et_search_box and iv_search in the
        // inflated layout.
        setInstances();
        setupRecyclerView();
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The action bar's up arrow goes through onBackPressed, so the keyboard is hidden
            // there too.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume()
    {
        // Re-binds the views and refreshes appHelper on each resume. The request and dialog code
        // reads appHelper.context.
        setInstances();
        super.onResume();
    }

    public final void setInstances()
    {
        appHelper = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }


}
