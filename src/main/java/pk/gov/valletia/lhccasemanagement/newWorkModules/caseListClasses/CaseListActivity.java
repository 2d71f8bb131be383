/*
 * Shows the user's cases grouped by day. onCreate inflates the content into the drawer, binds an
 * adapter over the empty caseGroups and calls loadCases, which posts the stored mobile number. In
 * a successful reply, "data" is an array of day groups. Each group holds judges, and each judge
 * holds cases. These are flattened into one case list per day, with the bench details copied onto
 * every case and the first case of each judge flagged to show judge info. refreshAdapter then
 * swaps in an adapter over the new groups, keeping the listeners that setupAdapter attached.
 * progressDialog is created once and reused by each load.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.caseListClasses;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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

import pk.gov.valletia.lhccasemanagement.adapters.CaseItemHolder;
import pk.gov.valletia.lhccasemanagement.adapters.CauseListAdapter;
import pk.gov.valletia.lhccasemanagement.adapters.ItemClickListener;
import pk.gov.valletia.lhccasemanagement.adapters.JudgeListListener;

import models.CauseListDay;

import judges.CauseListJudge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.DrawerBaseActivity;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

public class CaseListActivity  extends DrawerBaseActivity
{
    public AppHelper appHelper;
    public LinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    /**
     * Holds one CauseListDay per day entry in the reply. loadCases replaces the list, and the
     * adapter only sees a new list after refreshAdapter.
     */
    public ArrayList<CauseListDay> caseGroups;
    public CauseListAdapter adapter;
    public RecyclerView recyclerView;

    public ImageView drawerIcon;

    /**
     * Does the same work as the binding and AppHelper lines in onCreate. It runs again on every
     * resume, so appHelper follows the current instance.
     */
    private void setInstances()
    {
        ButterKnife.bind(this);
        appHelper = AppHelper.getInstance(CaseListActivity.this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) CaseListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates without a parent and without attaching. The view is added to drawerLayout by
        // hand on the next line, at index 0, which puts it first among drawerLayout's children.
        View contentView = inflater.inflate(R.layout.activity_case_list, null, false);

        this.drawerLayout.addView(contentView, 0);

        ButterKnife.bind(CaseListActivity.this);
        this.appHelper = AppHelper.getInstance(CaseListActivity.this);
        setTitle("My Cases");

        recyclerView = findViewById(R.id.recycler_view);
        drawerIcon = findViewById(R.id.iv_drawer);
        layoutManager = new LinearLayoutManager(this);
        setInstances();
        // Built once with appHelper.context and reused by each loadCases call, so appHelper must
        // already be set, as the lines above ensure.
        progressDialog = new ProgressDialog(appHelper.context);
        caseGroups = new ArrayList<>();

        // setupAdapter must come first. The list needs an adapter while the request is in flight,
        // and refreshAdapter copies listeners from the adapter made here.
        setupAdapter();
        loadCases();

    }



    @Override
    public void onResume()
    {
        super.onResume();
        setInstances();
    }

    /**
     * A reply that arrives after this screen is gone, as on rotation, finds its dialog already
     * dismissed, so dismissing it again does nothing.
     */
    @Override
    public void onDestroy()
    {
        progressDialog.dismiss();
        super.onDestroy();
    }

    public final void loadCases()
    {
        progressDialog.setMessage(getString(R.string.loading_cases));
        progressDialog.setCancelable(false);
        progressDialog.show();
        caseGroups = new ArrayList<>();

        String url = ActivitySplash.apiBaseUrl + ApiClient.myCasesPath;
        Map<String, String> params = new HashMap<>();
        // The mobile number comes from the stored preferences and is the key the server uses to
        // find this user's cases.
        params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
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
                        // A reply without "status" gets -9, which falls to the "No Result" branch
                        // unless -9 equals ApiClient.STATUS_SUCCESS.
                        int status = jsonObject.has("status") ? jsonObject.getInt("status") : -9;
                        String message = jsonObject.has("message") ? jsonObject.getString("message") : "";

                        if (status == ApiClient.STATUS_SUCCESS)
                        {
                            // getJSONArray throws if "data" is missing or is not an array. The
                            // outer catch then shows "Application Error".
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null)
                            {
                                // An empty array hides the list, shows a dialog and returns before
                                // refreshAdapter, so the hidden adapter keeps its old groups.
                                if (jsonArray.length() == 0)
                                {

                                    setListVisibility(true, "No Record found with these filters");
                                    DialogHelper.getInstance().showOkDialog(appHelper.context, "No Result", "No Record found with these filters", null,false);
                                    return;
                                }
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonObjectGroup = jsonArray.getJSONObject(i);
                                    // optString gives an empty string when a key is missing, so a
                                    // group without a day or date is still built.
                                    String dayEn = jsonObjectGroup.optString("case_day");
                                    String dateGroup = jsonObjectGroup.optString("case_date");
                                    List<CauseListJudge> benches = new ArrayList<>();

                                    try
                                    {
                                        // With no "judges" array, benches stays empty and the day
                                        // is still added with no cases.
                                        JSONArray judges = jsonObjectGroup.optJSONArray("judges");
                                        if (judges != null)
                                        {
                                            for (int j = 0; j < judges.length(); j++)
                                            {
                                                CauseListJudge judgeInfo = new CauseListJudge();
                                                JSONObject judgeJsonObject = judges.getJSONObject(j);
                                                judgeInfo.parse(judgeJsonObject, "");
                                                benches.add(judgeInfo);
                                            }
                                        }
                                        List<CauseListCases> casesList = new ArrayList<>();
                                        // Flattens the judges into one list. For example, judge A
                                        // with cases a1 and a2 and judge B with b1 give [a1, a2,
                                        // b1], and only a1 and b1 have showJudgeInfo set.
                                        for (int j = 0; j < benches.size(); j++)
                                        {
                                            CauseListJudge judgeInfo = benches.get(j);
                                            boolean benchFirstAdded = true; // show judge info only for first
                                            for (int k = 0; k < judgeInfo.getCases().size(); k++)
                                            {
                                                CauseListCases causeListCases = judgeInfo.getCases().get(k);
                                                // Each case carries its judge, court number, total
                                                // and bench, so a row can show them without the
                                                // judge object.
                                                causeListCases.setJudge(judgeInfo.getJudge());
                                                causeListCases.setCourtNo(judgeInfo.getCourtNo());
                                                causeListCases.setTotalCases(judgeInfo.getTotalCases());
                                                causeListCases.setBench(judgeInfo.getBench());
                                                if (benchFirstAdded)
                                                {
                                                    causeListCases.setShowJudgeInfo(true);
                                                    benchFirstAdded = false;
                                                }
                                                casesList.add(causeListCases);
                                            }
                                        }

                                        CauseListDay causeListGroup = new CauseListDay(dayEn,dateGroup,casesList);
                                        caseGroups.add(causeListGroup);
                                        // Runs for each day that parses, so the list becomes
                                        // visible as soon as one day succeeds.
                                        setListVisibility(false, "");

                                    }
                                    catch (JSONException ex)
                                    {
                                        // A bad judge or case entry skips that whole day, because
                                        // the group is only added after all its judges parse. The
                                        // loop then goes on to the next day.
                                        ex.printStackTrace();
                                    }
                                }
                                // Reached only after every day entry has been tried. Days that
                                // failed to parse are simply missing from the list.
                                refreshAdapter();
                            }
                        }
                        else
                        {
                            // Any status other than STATUS_SUCCESS lands here, including the -9
                            // used for a missing "status".
                            setListVisibility(true, "No Record found with these filters");
                            DialogHelper.getInstance().showOkDialog(appHelper.context, "No Result", "No Record found with these filters", null,false);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        DialogHelper.getInstance().showOkDialog(appHelper.context, "Application Error", "An error has occurred; please try again later.", null,false);
                    }
                }
                else
                {
                    // A null reply skips both the parsing and the visibility change, so the list
                    // keeps whatever it showed before.
                    DialogHelper.getInstance().showOkDialog(appHelper.context, "Error", "No Response from server", null,false);
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                // Showing a dialog after the window is gone throws BadTokenException, which is
                // caught and logged here. The error types map to dialogs the same way as on the
                // search screen.
                try
                {
                    progressDialog.dismiss();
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
     * Attaches a vertical LinearLayoutManager and a CauseListAdapter over caseGroups. A tap
     * toggles the row, a long press does nothing, and the judge listener overrides no methods.
     */
    public final void setupAdapter()
    {
        new LinearLayoutManager(appHelper.context, LinearLayoutManager.VERTICAL, false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new CauseListAdapter(caseGroups);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener()
        {
            @Override
            public void onItemClick(CaseItemHolder item)
            {
                // The expanded state is toggled on the tapped holder itself.
                item.toggleExpanded();
            }

            @Override
            public void onItemLongClick(CaseItemHolder item)
            {

            }
        });
        adapter.setJudgeListListener(new JudgeListListener()
        {
        });
    }

    /**
     * Replaces the adapter with one over the current caseGroups. The click and judge listeners set
     * in setupAdapter are carried over to this new adapter.
     */
    public final void refreshAdapter()
    {
        // The old adapter is read before the field is reassigned, which is what lets its listeners
        // move over. This assumes setupAdapter has already run, since otherwise previous is null.
        CauseListAdapter previous = adapter;
        adapter = new CauseListAdapter(caseGroups);
        adapter.setItemClickListener(previous.itemClickListener);
        adapter.setJudgeListListener(previous.judgeListListener);
        recyclerView.setAdapter(adapter);
    }

    public final void setListVisibility(boolean showError, String message)
    {
        // Only the list's visibility changes here. When showError is true the list is GONE and
        // takes no space, and when it is false the list is VISIBLE.
        recyclerView.setVisibility(showError ? View.GONE:View.VISIBLE);
    }



}
