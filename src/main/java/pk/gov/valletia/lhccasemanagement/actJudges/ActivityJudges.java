/*
 * Lists judges fetched from the server in a RecyclerView. onCreate binds the views, takes the
 * session helper, creates the progress dialog and calls initData. initData builds the adapter over
 * the judgeInfos list held by AppHelper.current() and fetches only when that list is empty.
 * loadJudges posts the signature hash and judges type, replaces the shared list, turns each entry
 * of data.judges into a JudgeInfo and then refreshes the adapter, while empty replies and errors
 * switch to a message or a dialog. Because the list lives in the shared helper, a later visit
 * reuses judges already fetched.
 */
package pk.gov.valletia.lhccasemanagement.actJudges;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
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

import app.casemodel.JudgeInfo;
import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;

//this activity  for retrieve judges list
// List of all judges
public class ActivityJudges extends AppCompatActivity {

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_nothing)
    public TextView textViewNothing;

    public AppHelper session;

    public JudgeListAdapter adapter;
    public ProgressDialog progressDialog;

    public final void loadJudges(){
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.show();
        // The shared list is replaced before the request, so the adapter keeps the old list until
        // refreshAdapter hands it the filled one.
        AppHelper.current().judgeInfos = new ArrayList<>();

        //fetching data from server
        Map<String, String> params = new HashMap<String, String>();
        params.put("input_type", AppHelper.signatureHash);
        params.put("type", ApiClient.judgesType);

        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                try {
                    progressDialog.dismiss();
                    // Auth and server failures get the generic message, as do unknown errors.
                    // Network, timeout and no-connection errors get the connection message.
                    if (error instanceof AuthFailureError || error instanceof ServerError) {
                        DialogHelper.getInstance().showOkDialog(session.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(session.context, "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(session.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    }
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                if (response != null) {
                    // Blank, "[]" and "{}" replies all count as no records and show both the empty
                    // message and a dialog.
                    if (!response.trim().equals("") && !response.trim().equals("[]") && !response.trim().equals("{}") ) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // A reply without "data" throws JSONException and reaches the dialog
                            // below. A reply whose data has no "judges" key leaves the screen as
                            // it was.
                            jsonObject = jsonObject.getJSONObject("data");
                            JSONArray judges = null;

                            if(jsonObject.has("judges")){
                                judges = jsonObject.getJSONArray("judges");
                            }

                            if (judges != null) {
                                // An empty array shows the empty message. Otherwise the list is
                                // shown, each entry is appended to the shared list, and the
                                // adapter is refreshed once after the loop. For example, three
                                // entries give three JudgeInfo objects and a single refresh.
                                if (judges.length() == 0) {
                                    showEmptyMessage(ActivityJudges.this, true, "No list of judges");
                                } else {
                                    showEmptyMessage(ActivityJudges.this, false, "");
                                    for (int i = 0; i < judges.length(); i++) {
                                        JSONObject judgesInfo = judges.getJSONObject(i);
                                        JudgeInfo judgeInfo = new JudgeInfo(judgesInfo);
                                        AppHelper.current().judgeInfos.add(judgeInfo);
                                    }
                                    refreshJudgeList(ActivityJudges.this);
                                }
                            }
                        } catch (JSONException e) {
                            // On a parse failure or a reply without data only the dialog is
                            // shown. The empty-state views are left unchanged.
                            DialogHelper.getInstance().showOkDialog(session.context, "Application Error", "An error has occurred; please try again later.", null, false);
                        }
                    } else {
                        showEmptyMessage(ActivityJudges.this, true, "No Record found with these filters");
                        DialogHelper.getInstance().showOkDialog(session.context, "No Result", "No Record found with these filters", null, false);
                    }
                } else {
                    DialogHelper.getInstance().showOkDialog(session.context, "Error", "No Response from server", null, false);
                }
            }
        };
        // Posts to the splash screen's base URL plus the judges path, using session.context.
        ApiClient.sendRequest(session.context, Request.Method.POST, ActivitySplash.apiBaseUrl + ApiClient.judgesApiPath, params, null, responseListener);
    }

    /**
     * populates data in recyclerview
     * uses existing data in AppHelper.current().judgeInfos
     */
    public final void initData() {
        // A null shared list is replaced by an empty one so the adapter and the size check below
        // never see null.
        ArrayList<JudgeInfo> judgeInfos = AppHelper.current().judgeInfos;
        if (judgeInfos == null) {
            AppHelper.current().judgeInfos = new ArrayList<JudgeInfo>();
        }

        setupRecyclerView();
        // Only an empty list triggers a fetch. Judges loaded on an earlier visit are shown as they
        // are, with no request.
        if (AppHelper.current().judgeInfos.size() == 0) {
            loadJudges();
        }
    }

    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(session.context,LinearLayoutManager.VERTICAL, false);
        // A fixed size tells the RecyclerView that adapter changes do not alter its own
        // dimensions.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new JudgeListAdapter(session.context, AppHelper.current().judgeInfos);
        recyclerView.setAdapter(adapter);
    }

    public final void refreshAdapter() {
        adapter.setJudges(AppHelper.current().judgeInfos);
    }

    public final void updateEmptyState(boolean empty, String message) {
        // The message view and the list are shown one at a time. The text is set only when empty,
        // so a hidden message keeps its last text.
        textViewNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (empty) {
            textViewNothing.setText(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list_notext_view);
        ButterKnife.bind(this);//to bind butterknife

        setInstances();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The dialog must exist before initData, since loadJudges shows it.
        progressDialog = new ProgressDialog(this);
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the Back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void setInstances() {
        session= AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }

    /**
     * shows a textview having message when list is empty
     *
     * @param state   true/false show/hide
     * @param message message to be shown in textview
     */
    public static void showEmptyMessage(ActivityJudges activityJudges, boolean state, String message) {
        activityJudges.updateEmptyState(state, message);
    }

    public static void refreshJudgeList(ActivityJudges activityJudges) {
        activityJudges.refreshAdapter();
    }
}
