/*
 * Shows the user's copy requests in two tabs, ready for collection and in progress, fetched in one
 * POST request when the screen is created. onCreate binds the views and asks the server for every
 * type. The success callback splits each returned record by whether its ready date is blank, then
 * hands each half to populateList. populateList rebuilds that tab's adapter and count, then picks
 * the visible tab from the intent's "sub_cat" extra. The two tab handlers recolor the headers,
 * swap which list is visible and fall back to showNothing when the selected list is empty; the
 * toolbar search item opens ActivitySearchMyCopies.
 */
package pk.gov.valletia.lhccasemanagement.mycopy;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ActivityMyCopies extends AppCompatActivity {

    @BindView(R.id.recycler_view_rfc)
    public RecyclerView recyclerViewRFC;

    @BindView(R.id.recycler_view_cip)
    public RecyclerView recyclerViewCIP;

    @BindView(R.id.tv_rfc_count)
    public TextView tvRFCCount;

    @BindView(R.id.tv_cip_count)
    public TextView tvCIPCount;

    @BindView(R.id.tv_rfc)
    public TextView tvRFC;

    @BindView(R.id.tv_cip)
    public TextView tvCIP;

    @BindView(R.id.ll_ready_for_collection)
    public LinearLayout llRFC;

    @BindView(R.id.ll_copy_in_progress)
    public LinearLayout llCIP;

    @BindView(R.id.tv_nothing_full)
    public TextView textViewNothing;



    /**
     * Last tab chosen: the tab handlers set it to ApiClient.TYPE_READY_FOR_COLLECTION or
     * ApiClient.TYPE_IN_PROGRESS, and it holds 0 until a tab is picked.
     */
    public int type = 0;

    /**
     * Both tabs use the same adapter class, each with its own instance, and populateList replaces
     * the instance on every call.
     */
    public ListAdapterReadyForCollection listAdapterReadyForCollection;
    public ListAdapterReadyForCollection listAdaperCopyInProgress;
    private ProgressDialog progressDialog;
    /**
     * Copies made in populateList; null until the first successful response, which the tab
     * handlers treat the same as an empty list.
     */
    public List<CopyModel> copyModelsReadyforCollection;
    public List<CopyModel> copyModelsInProgress;

    /**
     * Set in setInstances; its context is where every error and result dialog in getCopies is
     * shown.
     */
    private AppHelper mGlobals;


    /**
     * Makes the two tab headers act as tab buttons; onCreate calls it last, after the views are
     * bound.
     */
    private void clickListener()
    {
        llRFC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llRFCClicked();
            }
        });

        llCIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               llCIPClicked();
            }
        });
    }


    /**
     * Selects the in-progress tab. The message view is hidden first, so leaving an empty tab
     * clears its text. showNothing runs last, so when this tab's list is null or empty its message
     * replaces both lists. The selected header gets the primary dark background with white text,
     * and the other header is reset to white and black.
     */
    public void llCIPClicked() {
        recyclerViewRFC.setVisibility(View.GONE);
        recyclerViewCIP.setVisibility(View.VISIBLE);
        textViewNothing.setVisibility(View.GONE);

        llRFC.setBackgroundColor(getResources().getColor(R.color.white));
        tvRFC.setTextColor(getResources().getColor(R.color.black));
        tvRFCCount.setTextColor(getResources().getColor(R.color.black));
        tvRFCCount.setBackground(getResources().getDrawable(R.drawable.bg_gray_circle));

        llCIP.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        tvCIP.setTextColor(getResources().getColor(R.color.white));
        tvCIPCount.setTextColor(getResources().getColor(R.color.black));
        tvCIPCount.setBackground(getResources().getDrawable(R.drawable.bg_white_circle));
        type = ApiClient.TYPE_IN_PROGRESS;

        if (copyModelsInProgress==null||copyModelsInProgress.size()==0)
            showNothing(ApiClient.TYPE_IN_PROGRESS);

    }


    /**
     * Mirror of llCIPClicked for the ready-for-collection tab. Here the count badge turns primary
     * dark on a white circle, while the in-progress badge goes back to black on gray.
     */
    public void llRFCClicked() {
        recyclerViewRFC.setVisibility(View.VISIBLE);
        recyclerViewCIP.setVisibility(View.GONE);
        textViewNothing.setVisibility(View.GONE);

        llRFC.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        tvRFC.setTextColor(getResources().getColor(R.color.white));
        tvRFCCount.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        tvRFCCount.setBackground(getResources().getDrawable(R.drawable.bg_white_circle));

        llCIP.setBackgroundColor(getResources().getColor(R.color.white));
        tvCIP.setTextColor(getResources().getColor(R.color.black));
        tvCIPCount.setTextColor(getResources().getColor(R.color.black));
        tvCIPCount.setBackground(getResources().getDrawable(R.drawable.bg_gray_circle));
        type = ApiClient.TYPE_READY_FOR_COLLECTION;

        if (copyModelsReadyforCollection==null||copyModelsReadyforCollection.size()==0)
            showNothing(ApiClient.TYPE_READY_FOR_COLLECTION);

    }


    /**
     * Stores a copy of the given list for one tab, gives that tab's RecyclerView a new adapter
     * over it and shows the list size in the count badge; any other type value changes no list. It
     * reselects a tab on every call. The success path calls it twice, so the tab chosen on the
     * second call, when both lists are set, is the one that stays.
     */
    public void populateList(List<CopyModel> copyModels, int type) {
        if (type == ApiClient.TYPE_READY_FOR_COLLECTION) {
            copyModelsReadyforCollection = new ArrayList<>(copyModels);
            listAdapterReadyForCollection = new ListAdapterReadyForCollection(copyModelsReadyforCollection);
            recyclerViewRFC.setAdapter(listAdapterReadyForCollection);
            tvRFCCount.setText(copyModelsReadyforCollection.size()+"");

        } else
            if (type == ApiClient.TYPE_IN_PROGRESS) {
            copyModelsInProgress = new ArrayList<>(copyModels);
            listAdaperCopyInProgress = new ListAdapterReadyForCollection(copyModelsInProgress);
            recyclerViewCIP.setAdapter(listAdaperCopyInProgress);
                tvCIPCount.setText(copyModelsInProgress.size()+"");

        }

        // Without a "sub_cat" extra, subCase stays empty and the ready-for-collection tab opens;
        // "1" opens the in-progress tab; any other value selects neither, and the current
        // visibility stays as it is.
        String subCase = "";
        if (getIntent().hasExtra("sub_cat"))
        {
            subCase = getIntent().getStringExtra("sub_cat");
        }

        if (subCase.equals("")) {
            llRFCClicked();
        }
        else if(subCase.equals("1")){
            llCIPClicked();
        }

    }

    /**
     * Each RecyclerView needs its own LayoutManager, because one manager can't be attached to two
     * lists; the fetch starts only after both are set.
     */
    private void initData() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityMyCopies.this);
        RecyclerView.LayoutManager layoutManagerCIP = new LinearLayoutManager(ActivityMyCopies.this);

        recyclerViewRFC.setLayoutManager(layoutManager);
        recyclerViewCIP.setLayoutManager(layoutManagerCIP);
        // Asks for every type at once; the response is split into the two tabs on the client side.
        getCopies(ApiClient.TYPE_ALL);
    }

    private void openSearchCopyActivity() {
        Intent intent = new Intent(ActivityMyCopies.this, ActivitySearchMyCopies.class);
        startActivity(intent);
    }


    /**
     * Sends the stored mobile number, the requested type and the signature hash to the copies
     * endpoint. It shows a progress dialog that can't be cancelled, and both callbacks dismiss it
     * first. Inside the callbacks, type means this parameter, not the field of the same name.
     */
    private void getCopies(final int type) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("getting copies...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        Map<String, String> params = new HashMap<>();
        params.put("mobile_no", AppHelper.current().prefs.getMobileNumber());
        params.put("type", type + "");
        params.put("input_type", AppHelper.signatureHash);

        ApiClient.sendRequest(AppHelper.current().context,
                Request.Method.POST,
                ActivitySplash.apiBaseUrl + ApiClient.MY_COPIES_PATH,
                params,
                null,
                new ResponseListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // Showing a dialog on a window that has gone away raises
                        // BadTokenException; catching it keeps a late error callback from crashing
                        // the app.
                        try {
                            progressDialog.dismiss();

                            //When there is an authentication or application server error.
                            if (error instanceof AuthFailureError || error instanceof ParseError) {
                                DialogHelper.getInstance().showOkDialog(mGlobals.context, "Application Error", "An error has occurred; please try again later.", null, false);
                                //When there is a network error.
                            } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                                // This is the only dialog here with a listener. Tapping OK closes
                                // the screen when the request was made for
                                // ApiClient.TYPE_READY_FOR_COLLECTION, and otherwise leaves it
                                // open.
                                DialogHelper.getInstance().showOkDialog(mGlobals.context, "Connection Error", "Please check your internet connection.", new DialogHelper.DialogClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (type == ApiClient.TYPE_READY_FOR_COLLECTION)
                                            finish();
                                    }
                                }, false);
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

                                // A missing status becomes -9 and a missing message becomes an
                                // empty string, so a reply lacking them is read without a
                                // JSONException.
                                int status = object.has("status") ? object.getInt("status") : -9;
                                String message = object.has("message") ? object.getString("message") : "";

                                if (status == ApiClient.STATUS_SUCCESS) {
                                    List<CopyModel> copyModelListRFC = new ArrayList<>();
                                    List<CopyModel> copyModelListCIP = new ArrayList<>();

                                    // optJSONObject returns null when "data" is absent; the
                                    // chained call then throws a NullPointerException, which the
                                    // outer catch turns into the generic error dialog. A missing
                                    // "requests" array gives null and takes the empty-state path.
                                    JSONArray jsonArray = object.optJSONObject("data").optJSONArray("requests");

                                    if (jsonArray != null) {
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                CopyModel copyModel = new Gson().fromJson(jsonObject.toString(), CopyModel.class);

                                                // A ready date that is blank after trimming marks a
                                                // copy as still in progress; any other value marks
                                                // it ready. For example, readyDate " " goes to the
                                                // in-progress list and a filled date goes to the
                                                // ready list. A null readyDate would throw here and
                                                // reach the outer catch.
                                                if(copyModel.getReadyDate().trim().equals(""))
                                                    copyModelListCIP.add(copyModel);
                                                else
                                                    copyModelListRFC.add(copyModel);

                                            }

                                            // The ready list is set first and the in-progress list
                                            // second, so the tab selection in the second call sees
                                            // both lists filled.
                                            populateList(copyModelListRFC, ApiClient.TYPE_READY_FOR_COLLECTION);
                                            populateList(copyModelListCIP, ApiClient.TYPE_IN_PROGRESS);
                                        } else {
                                            // With no records, the counts and adapters stay
                                            // untouched and the ready-for-collection empty message
                                            // is shown.
                                            showNothing(ApiClient.TYPE_READY_FOR_COLLECTION);
                                        }
                                    } else {
                                        showNothing(ApiClient.TYPE_READY_FOR_COLLECTION);
                                    }

                                } else {
                                    DialogHelper.getInstance().showOkDialog(mGlobals.context, getString(R.string.no_copies_title), message, null, false);
                                }
                            } else {
                                DialogHelper.getInstance().showOkDialog(mGlobals.context, getString(R.string.no_copies_title), "An error has occurred; please try again later.", null, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogHelper.getInstance().showOkDialog(mGlobals.context, getString(R.string.no_copies_title), "An error has occurred; please try again later.", null, false);
                        }
                    }
                });
    }

    /**
     * Hides both lists and shows a message chosen by type: the ready-for-collection text for that
     * constant and the in-progress text for any other value.
     */
    private void showNothing(int type) {
        textViewNothing.setVisibility(View.VISIBLE);

        recyclerViewRFC.setVisibility(View.GONE);
        recyclerViewCIP.setVisibility(View.GONE);

        if(type == ApiClient.TYPE_READY_FOR_COLLECTION)
            textViewNothing.setText("There are no copies for you to collect.");
        else
            textViewNothing.setText("You do not have any copy petitions under processing.");
    }

    /**
     * setInstances must run before initData: ButterKnife.bind fills the RecyclerView fields that
     * initData configures, and mGlobals must be set before any request callback uses its context.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_copies);
        setInstances();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initData();

        clickListener();

    }

    /**
     * The inflated menu supplies the action_search item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_copy_branch, menu);

        return true;
    }

    /**
     * The up arrow behaves like the back button; the search item opens the search screen on top of
     * this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                openSearchCopyActivity();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private void setInstances() {

        mGlobals = AppHelper.getInstance(this);
        ButterKnife.bind(this);

    }

}
