/*
 * Shows a court bench's cause lists of three types, urgent, regular and supplementary, fetched
 * from a server and displayed per type in its own RecyclerView. Tab buttons and a spinner lead to
 * urgentClicked, regularClicked and supplementaryClicked, which restyle the buttons, pick the
 * visible list, and either reuse cached days or call fetchCauseList. fetchCauseList resets that
 * type's lists and posts the bench, judge, seat and colour. On success it turns each day's judges
 * and cases into CauseListDay entries, and setAdapterForType then builds a fresh adapter over
 * them. Regular and supplementary cases are split into white and red, chosen by two boolean flags
 * that the handlers and the response callback both read. onCreate must create the lists before
 * setupRecyclerViews, which opens the urgent tab and so starts the first fetch.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import models.CauseListDay;

import pk.gov.valletia.lhccasemanagement.adapters.CauseListAdapter;

import judges.CauseListJudge;

import app.listener.ResponseListener;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

import static app.util.ApiClient.BENCH_DIVISION;
import static app.util.ApiClient.BENCH_FULL;
import static app.util.ApiClient.BENCH_SINGLE;
import static app.util.ApiClient.COLOR_RED;
import static app.util.ApiClient.COLOR_WHITE;
import static app.util.ApiClient.STATUS_SUCCESS;
import static app.util.ApiClient.TYPE_REGULAR;
import static app.util.ApiClient.TYPE_SUPPLEMENTARY;
import static app.util.ApiClient.TYPE_URGENT;

public class CauseListActivity extends AppCompatActivity {

    /**
     * Reset from AppHelper.getInstance in setInstances on every create and resume; its context is
     * used for the progress dialog, the request and the error dialogs.
     */
    public AppHelper appState;

    @BindView(R.id.tv_bench_type)
    public TextView textViewBenchType;
    @BindView(R.id.tv_seat)
    public TextView textViewSeat;
    @BindView(R.id.tv_bench)
    public TextView textViewBench;

    /**
     * Created in onCreate; fetchCauseList shows it, and both the success and the error callback of
     * the request dismiss it.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.sp_cause_list)
    public Spinner spinnerCauseList;
    @BindView(R.id.sp_batch_list)

    public Spinner spinnerBatchList;

    @BindView(R.id.btn_urgent)
    public Button buttonUrgent;
    @BindView(R.id.btn_regular)
    public Button buttonRegular;
    @BindView(R.id.btn_supplementary)
    public Button buttonSupplementary;
    @BindView(R.id.btn_white_regular)
    public Button buttonWhiteRegular;
    @BindView(R.id.btn_white_supp)
    public Button buttonWhiteSupp;
    @BindView(R.id.btn_red_regular)
    public Button buttonRedRegular;
    @BindView(R.id.btn_red_supp)
    public Button buttonRedSupp;

    @BindView(R.id.ll_case_color_regular)
    public LinearLayout linearLayoutCaseColorRegular;
    @BindView(R.id.ll_case_color_supp)
    public LinearLayout linearLayoutCaseColorSupp;

    /**
     * Which colour of regular cases is shown and fetched: true means white, false means red.
     * Starting true makes white the first regular colour shown.
     */
    public boolean regularWhiteSelected = true;
    /**
     * The same choice for supplementary cases, read by supplementaryClicked, fetchCauseList, the
     * response callback and setAdapterForType.
     */
    public boolean supplementaryWhiteSelected = true;

    @BindView(R.id.recycler_view_cause_list)
    public RecyclerView recyclerViewCauseListUrgent;
    @BindView(R.id.recycler_view_cause_list_supp)
    public RecyclerView recyclerViewCauseListSupp;
    @BindView(R.id.recycler_view_cause_list_regular)
    public RecyclerView recyclerViewCauseListReg;
    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    /**
     * Urgent days from the latest urgent fetch; a null or empty list makes urgentClicked fetch
     * again, and the spinner sets it to null to force that.
     */
    public ArrayList<CauseListDay> urgentCauseLists;
    /**
     * regularCauseLists and supplementaryCauseLists hold the days of the latest fetch of their
     * type, whichever colour was requested, because each fetch replaces them with new lists.
     */
    public ArrayList<CauseListDay> regularCauseLists;
    public ArrayList<CauseListDay> supplementaryCauseLists;
    public ArrayList<CauseListDay> supplementaryAllCauseLists;
    public ArrayList<CauseListDay> regularAllCauseLists;
    public ArrayList<CauseListDay> urgentAllCauseLists;

    /**
     * Per-colour caches for supplementary days. Each fetch clears only the selected colour's list,
     * so the other colour stays cached and switching back to it shows it without a new request.
     */
    public ArrayList<CauseListDay> supplementaryWhiteCases;
    public ArrayList<CauseListDay> supplementaryRedCases;

    /**
     * Per-colour caches for regular days, handled the same way as the supplementary pair above.
     */
    public ArrayList<CauseListDay> regularRedCases;
    public ArrayList<CauseListDay> regularWhiteCases;


    /**
     * Distinct bench names found in the cases of the last fetch of each type, in first-seen order,
     * filled through recordBenchForType.
     */
    public ArrayList<String> urgentBenches;
    public ArrayList<String> regularBenches;
    public ArrayList<String> supplementaryBenches;

    /**
     * One adapter per type; setAdapterForType replaces each of them with a new adapter whenever
     * that type's list is rebuilt.
     */
    public CauseListAdapter urgentAdapter;
    public CauseListAdapter supplementaryAdapter;
    public CauseListAdapter regularAdapter;

    @BindView(R.id.tv_nothing)
    public TextView textViewNothing;

    /**
     * Type of the most recent fetchCauseList call; empty until the first fetch, and used there to
     * decide whether a colour parameter is sent.
     */
    public String currentType = "";

    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cause_list);

        // Binds the views first, because getSupportActionBar calls and the setup methods below use
        // the bound fields and appState.
        setInstances();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before setupRecyclerViews runs, because that opens the urgent tab, which
        // shows this dialog while it fetches.
        progressDialog = new ProgressDialog(appState.context);

        setupCauseListSelector();

        // The lists are created before the adapters in setupRecyclerViews wrap them and before the
        // first fetch fills them.
        regularAllCauseLists = new ArrayList<>();
        urgentAllCauseLists = new ArrayList<>();
        regularCauseLists = new ArrayList<>();
        urgentCauseLists = new ArrayList<>();
        supplementaryCauseLists = new ArrayList<>();

        supplementaryAllCauseLists = new ArrayList<>();

        regularBenches = new ArrayList<>();
        urgentBenches = new ArrayList<>();
        supplementaryBenches = new ArrayList<>();

        supplementaryWhiteCases = new ArrayList<>();
        supplementaryRedCases = new ArrayList<>();
        regularWhiteCases = new ArrayList<>();
        regularRedCases = new ArrayList<>();


        // Attaches the adapters and opens the urgent tab, which starts the first request because
        // urgentCauseLists is still empty.
        setupRecyclerViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow acts as the back button instead of navigating to a parent
        // activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds the views again and refreshes appState each time the activity returns to the
        // foreground.
        setInstances();
    }

    public final void setInstances() {
        ButterKnife.bind(this);
        appState = AppHelper.getInstance(this);
    }


    /**
     * Switching colour only sets the flag and reuses the tab handler, which then fetches the new
     * colour or shows its cached days.
     */
    @OnClick(R.id.btn_red_regular)
    public void redClickedRegular() {
        regularWhiteSelected = false;
        regularClicked();
    }

    @OnClick(R.id.btn_red_supp)
    public void redClickedSupp() {
        supplementaryWhiteSelected = false;
        supplementaryClicked();
    }

    @OnClick(R.id.btn_white_regular)
    public void whiteClickedRegular() {
        regularWhiteSelected = true;
        regularClicked();
    }

    @OnClick(R.id.btn_white_supp)
    public void whiteClickedSupp() {
        supplementaryWhiteSelected = true;
        supplementaryClicked();
    }

    /**
     * Highlights the regular tab, then shows the chosen colour's cached days, or fetches them when
     * that colour's list is null or empty. The fetch is asynchronous, so the visibility and title
     * changes below take effect first. When the reply arrives it sets the title again and may hide
     * the lists through showEmptyMessage.
     */
    @OnClick(R.id.btn_regular)
    public void regularClicked() {
        buttonUrgent.setBackgroundColor(getResources().getColor(R.color.white));
        buttonUrgent.setTextColor(getResources().getColor(R.color.black));

        buttonSupplementary.setBackgroundColor(getResources().getColor(R.color.white));
        buttonSupplementary.setTextColor(getResources().getColor(R.color.black));

        buttonRegular.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonRegular.setTextColor(getResources().getColor(R.color.white));

        // The selected colour button gets its highlight drawable, while the other colour button
        // goes back to plain white.
        if (regularWhiteSelected) {
            buttonRedRegular.setBackgroundColor(getResources().getColor(R.color.white));
            buttonWhiteRegular.setBackgroundResource(R.drawable.selected_white_case_bg);

            if (regularWhiteCases == null || regularWhiteCases.size() == 0) {
                fetchCauseList(TYPE_REGULAR);
            } else {
                setAdapterForType(TYPE_REGULAR);
            }
        } else {
            buttonWhiteRegular.setBackgroundColor(getResources().getColor(R.color.white));
            buttonRedRegular.setBackgroundResource(R.drawable.selected_red_case_bg);

            if (regularRedCases == null || regularRedCases.size() == 0) {
                fetchCauseList(TYPE_REGULAR);
            } else {
                setAdapterForType(TYPE_REGULAR);
            }
        }


        // Only the regular list and its colour row stay visible.
        recyclerViewCauseListUrgent.setVisibility(View.GONE);
        recyclerViewCauseListSupp.setVisibility(View.GONE);
        recyclerViewCauseListReg.setVisibility(View.VISIBLE);

        linearLayoutCaseColorRegular.setVisibility(View.VISIBLE);
        linearLayoutCaseColorSupp.setVisibility(View.GONE);

        getSupportActionBar().setTitle(getTypeTitle(TYPE_REGULAR));

    }

    /**
     * Same flow as regularClicked for the supplementary tab, driven by supplementaryWhiteSelected
     * and its two colour caches.
     */
    @OnClick(R.id.btn_supplementary)
    public void supplementaryClicked() {

        buttonUrgent.setBackgroundColor(getResources().getColor(R.color.white));
        buttonUrgent.setTextColor(getResources().getColor(R.color.black));

        buttonSupplementary.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonSupplementary.setTextColor(getResources().getColor(R.color.white));

        buttonRegular.setBackgroundColor(getResources().getColor(R.color.white));
        buttonRegular.setTextColor(getResources().getColor(R.color.black));

        if (supplementaryWhiteSelected) {
            buttonRedSupp.setBackgroundColor(getResources().getColor(R.color.white));
            buttonWhiteSupp.setBackgroundResource(R.drawable.selected_white_case_bg);

            if (supplementaryWhiteCases == null || supplementaryWhiteCases.size() == 0) {
                fetchCauseList(TYPE_SUPPLEMENTARY);
            } else {
                setAdapterForType(TYPE_SUPPLEMENTARY);
            }
        } else {
            buttonWhiteSupp.setBackgroundColor(getResources().getColor(R.color.white));
            buttonRedSupp.setBackgroundResource(R.drawable.selected_red_case_bg);

            if (supplementaryRedCases == null || supplementaryRedCases.size() == 0) {
                fetchCauseList(TYPE_SUPPLEMENTARY);
            } else {
                setAdapterForType(TYPE_SUPPLEMENTARY);
            }
        }

        recyclerViewCauseListUrgent.setVisibility(View.GONE);
        recyclerViewCauseListSupp.setVisibility(View.VISIBLE);
        recyclerViewCauseListReg.setVisibility(View.GONE);

        linearLayoutCaseColorSupp.setVisibility(View.VISIBLE);
        linearLayoutCaseColorRegular.setVisibility(View.GONE);

        getSupportActionBar().setTitle(getTypeTitle(TYPE_SUPPLEMENTARY));

    }

    /**
     * Highlights the urgent tab and hides both colour rows because urgent has no colour split.
     */
    @OnClick(R.id.btn_urgent)
    public void urgentClicked() {
        buttonUrgent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonUrgent.setTextColor(getResources().getColor(R.color.white));

        buttonSupplementary.setBackgroundColor(getResources().getColor(R.color.white));
        buttonSupplementary.setTextColor(getResources().getColor(R.color.black));

        buttonRegular.setBackgroundColor(getResources().getColor(R.color.white));
        buttonRegular.setTextColor(getResources().getColor(R.color.black));

        // Urgent has no colour split. When data is already loaded, the existing adapter is kept
        // and nothing is rebuilt; only an empty message left by another type is hidden.
        if (urgentCauseLists == null || urgentCauseLists.size() == 0) {
            fetchCauseList(TYPE_URGENT);
        } else {
            showEmptyMessage(false, "");
        }
        recyclerViewCauseListUrgent.setVisibility(View.VISIBLE);
        recyclerViewCauseListSupp.setVisibility(View.GONE);
        recyclerViewCauseListReg.setVisibility(View.GONE);

        linearLayoutCaseColorRegular.setVisibility(View.GONE);
        linearLayoutCaseColorSupp.setVisibility(View.GONE);
        getSupportActionBar().setTitle(getTypeTitle(TYPE_URGENT));
    }

    /**
     * Maps a type constant to its action-bar title; any other value yields an empty string. type
     * must not be null, because equals is called on it.
     */
    public String getTypeTitle(String type) {
        if (type.equals(TYPE_URGENT)) {
            return "Urgent Cause List";
        } else if (type.equals(TYPE_SUPPLEMENTARY)) {
            return "Supplementary Cause List";
        } else if (type.equals(TYPE_REGULAR)) {
            return "Regular Cause List";
        } else
            return "";
    }

    /**
     * Fills the bench header and the type spinner from the current bench and seat held by
     * AppHelper.current(). parseInt throws NumberFormatException if the bench type id is not
     * numeric.
     */
    public final void setupCauseListSelector() {

        int benchCode = Integer.parseInt(AppHelper.current().currentBench.getBenchTypeId());

        String bench = "";

        // A code that matches none of the three bench constants leaves the label blank, so only
        // the leading space is shown.
        if (benchCode == BENCH_FULL)
            bench = "Full Bench";
        else if (benchCode == BENCH_DIVISION)
            bench = "Division Bench";
        else if (benchCode == BENCH_SINGLE)
            bench = "Single Bench";
        textViewBenchType.setText(" " + bench);

        textViewSeat.setText(" " + AppHelper.current().selectedSeat);
        textViewBench.setText(AppHelper.current().convertLineBreaks(AppHelper.current().currentBench.getJudge()));


        // Item order matters: the listener below maps positions 1, 2 and 3 to urgent, regular and
        // supplementary.
        ArrayList<String> types = new ArrayList<>();
        types.add("Select cause list type");
        types.add("Urgent cause list");
        types.add("Regular cause list");
        types.add("Supplementary cause list");

        ArrayAdapter<String> typeArrayAdapter;
        typeArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types);
        spinnerCauseList.setAdapter(typeArrayAdapter);

        // The title set here is replaced by the urgent tab title as soon as setupRecyclerViews
        // opens that tab.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);


        spinnerCauseList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android reports no new selection when the entry already selected is picked
                // again, so choosing the current type a second time does not refresh it.
                int index = spinnerCauseList.getSelectedItemPosition();

                // Position 0 is the hint entry. It is ignored, so the selection the spinner
                // reports when first laid out does not start a fetch. Positions 1 to 3 follow the
                // order of the types list above. Each drops the cached days of its type (of the
                // selected colour, for regular and supplementary), so its tab handler asks the
                // court for that type again and shows its list, buttons and title.
                if (index > 0) {
                    if (index == 1) {
                        urgentCauseLists = null;
                        urgentClicked();
                    } else if (index == 2) {
                        if (regularWhiteSelected)
                            regularWhiteCases = null;
                        else
                            regularRedCases = null;
                        regularClicked();
                    } else if (index == 3) {
                        if (supplementaryWhiteSelected)
                            supplementaryWhiteCases = null;
                        else
                            supplementaryRedCases = null;
                        supplementaryClicked();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Starts one POST for the given type. The type's combined list and its bench list are replaced
     * with new empty lists. For regular and supplementary, only the selected colour's cache is
     * replaced, and the other colour's cache is kept. Because the list objects are replaced,
     * adapters made before this call still hold the old lists, so setAdapterForType builds new
     * adapters once the reply is parsed.
     */
    public final void fetchCauseList(String type) {

        currentType = type;

        // Not cancelable by the back key or an outside touch; it stays until onSuccess or onError
        // dismisses it.
        progressDialog.setMessage(getString(R.string.loading_cases));
        progressDialog.setCancelable(false);
        progressDialog.show();

        String typeTitle = "";

        if (type.equals(TYPE_URGENT)) {

            urgentCauseLists = new ArrayList<>();
            urgentAllCauseLists = new ArrayList<>();
            urgentBenches = new ArrayList<>();
            typeTitle = "Urgent Cause List";
        } else if (type.equals(TYPE_SUPPLEMENTARY)) {

            supplementaryCauseLists = new ArrayList<>();
            supplementaryAllCauseLists = new ArrayList<>();
            supplementaryBenches = new ArrayList<>();
            if (supplementaryWhiteSelected)
                supplementaryWhiteCases = new ArrayList<>();
            else
                supplementaryRedCases = new ArrayList<>();
            typeTitle = "Supplementary Cause List";
        } else if (type.equals(TYPE_REGULAR)) {
            regularCauseLists = new ArrayList<>();
            regularAllCauseLists = new ArrayList<>();
            regularBenches = new ArrayList<>();
            if (regularWhiteSelected)
                regularWhiteCases = new ArrayList<>();
            else
                regularRedCases = new ArrayList<>();
            typeTitle = "Regular Cause List";
        }


        // Sent as a plain number string; parseInt throws NumberFormatException on a non-numeric
        // id.
        int benchTypeId = Integer.parseInt(AppHelper.current().currentBench.getBenchTypeId());


        String url = ActivitySplash.apiBaseUrl + ApiClient.causeListPath;

        // Copied into an effectively final local, because typeTitle is assigned more than once and
        // the anonymous listener can only read final or effectively final locals.
        String finalTypeTitle = typeTitle;

        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("bench_type", "" + benchTypeId);
        // The judge name goes through replaceAngleBrackets before it is sent, and the seat is sent
        // as seatNumber rather than the selectedSeat text shown in the header.
        params.put("judge", AppHelper.current().replaceAngleBrackets(AppHelper.current().currentBench.getJudge()));
        params.put("seat", "" + AppHelper.current().seatNumber);
        params.put("input_type", AppHelper.signatureHash);
        // Regular and supplementary lists are requested for the selected case colour
        if (currentType.equals(TYPE_REGULAR)) {
            params.put("color", regularWhiteSelected ? COLOR_WHITE : COLOR_RED);
        }
        if (currentType.equals(TYPE_SUPPLEMENTARY)) {
            params.put("color", supplementaryWhiteSelected ? COLOR_WHITE : COLOR_RED);
        }

        // Results arrive later in onSuccess or onError; until then this type's lists are the empty
        // lists set above.
        ApiClient.sendRequest(appState.context, Request.Method.POST, url, params, null, new ResponseListener() {
            @Override
            public void onSuccess(String response) {

                Log.v("responseReg", response);

                progressDialog.dismiss();

                if (response != null) {

                    try {
                        JSONObject resp = new JSONObject(response);

                        // -9 only stands in for a missing status field; any value other than
                        // STATUS_SUCCESS goes to the empty-message branch below.
                        int status = -9;
                        if (resp.has("status"))
                            status = resp.getInt("status");

                        String message = "";
                        if (resp.has("message"))
                            message = resp.getString("message");

                        // For example, a regular fetch with no cases yields: There are no cases
                        // fixed for Regular Cause List in this bench.
                        String empty = "There are no cases fixed for " + finalTypeTitle + " in this bench.";

                        if (status == STATUS_SUCCESS) {

                            // getJSONArray throws JSONException when data is missing or not an
                            // array; the outer catch then shows the Application Error dialog.
                            JSONArray array = resp.getJSONArray("data");

                            if (array != null) {


                                getSupportActionBar().setTitle(getTypeTitle(type));

                                // With no days, the method returns before setAdapterForType, so
                                // the adapter still holds its earlier list. showEmptyMessage hides
                                // all three type lists, so that content stays out of view.
                                if (array.length() == 0) {
                                    showEmptyMessage(true, empty);
                                    return;
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject dayRec = array.getJSONObject(i);
                                    // optString returns an empty string when a key is absent, so a
                                    // day without case_day or case_date is still added.
                                    String days = dayRec.optString("case_day");
                                    String caseDate = dayRec.optString("case_date");

                                    List<CauseListJudge> judges = new ArrayList<>();

                                    try {
                                        JSONArray arrayJudges = dayRec.optJSONArray("judges");
                                        if (arrayJudges != null) {
                                            for (int j = 0; j < arrayJudges.length(); j++) {
                                                CauseListJudge judgesObj = new CauseListJudge();
                                                // getJSONObject throws JSONException when an entry
                                                // is not an object, which drops the whole day
                                                // through the catch below.
                                                judgesObj.parse(arrayJudges.getJSONObject(j), type);
                                                judges.add(judgesObj);
                                            }
                                        }

                                        List<CauseListCases> list = new ArrayList<>();

                                        // Flattens the judges into one case list for the day.
                                        // Every case is stamped with its judge's name, court
                                        // number, total and bench, and showJudgeInfo is set true
                                        // only on the first case of each judge. For example, judge
                                        // A with three cases and judge B with two give five items,
                                        // flagged at positions 0 and 3. A judge with no cases adds
                                        // no item and records no bench.
                                        for (int k = 0; k < judges.size(); k++) {
                                            CauseListJudge judge = judges.get(k);

                                            boolean addedJudge = true;

                                            for (int l = 0; l < judge.getCases().size(); l++) {
                                                CauseListCases item = judge.getCases().get(l);
                                                item.setJudge(judge.getJudge());
                                                item.setCourtNo(judge.getCourtNo());
                                                item.setTotalCases(judge.getTotalCases());
                                                item.setBench(judge.getBench());

                                                // Called once per case, so the same bench comes up
                                                // repeatedly; addUniqueString keeps one copy of
                                                // each.
                                                recordBenchForType(judge.getBench(), type);

                                                if (addedJudge) {
                                                    item.setShowJudgeInfo(true);
                                                    addedJudge = false;
                                                }

                                                list.add(item);
                                            }
                                        }

                                        // The combined list and the colour list get separate
                                        // CauseListDay objects that share the same case list.
                                        if (type.equals(TYPE_URGENT)) {
                                            urgentCauseLists.add(new CauseListDay(days, caseDate, list));
                                        } else if (type.equals(TYPE_SUPPLEMENTARY)) {
                                            supplementaryCauseLists.add(new CauseListDay(days, caseDate, list));

                                            // The flag is read again when the response arrives, so
                                            // the day is filed under whichever colour is selected
                                            // at that moment. The fetch cleared that colour's list,
                                            // so its days are not added twice.
                                            if (supplementaryWhiteSelected) {
                                                supplementaryWhiteCases.add(new CauseListDay(days, caseDate, list));
                                            } else {
                                                supplementaryRedCases.add(new CauseListDay(days, caseDate, list));
                                            }

                                        } else if (type.equals(TYPE_REGULAR)) {
                                            regularCauseLists.add(new CauseListDay(days, caseDate, list));

                                            if (regularWhiteSelected) {
                                                regularWhiteCases.add(new CauseListDay(days, caseDate, list));
                                            } else {
                                                regularRedCases.add(new CauseListDay(days, caseDate, list));
                                            }
                                        }
                                        // Runs after each parsed day, so one good day is enough to
                                        // hide an empty message left by an earlier fetch.
                                        showEmptyMessage(false, "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Builds a new adapter over the lists filled above. This step is
                                // needed because fetchCauseList replaced the list objects that the
                                // previous adapter held.
                                setAdapterForType(type);

                            }

                        } else {
                            // Any status other than success is treated as having no cases and
                            // shows the empty message for this type.
                            showEmptyMessage(true, empty);
                            getSupportActionBar().setTitle(getTypeTitle(type));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getSupportActionBar().setTitle(getTypeTitle(type));
                        DialogHelper.getInstance().showOkDialog(appState.context,
                                "Application Error", "An error has occurred; please try again later.",
                                null, false);
                    }

                } else {
                    getSupportActionBar().setTitle(getTypeTitle(type));
                    DialogHelper.getInstance().showOkDialog(appState.context,
                            "Error", "An error has occurred; please try again later.",
                            null, false);
                }

            }

            // Sets the title of the type that failed, dismisses the dialog, and shows one of two
            // error dialogs. Connection Error is used for network, timeout and no-connection
            // failures, and Application Error for everything else.
            @Override
            public void onError(VolleyError error) {

                NetworkResponse response = error.networkResponse;

                // The error body is parsed only to check that it is valid JSON
                if (error instanceof ServerError && response != null) {
                    try {

                        String res = new String(response.data,
                                com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                        JSONObject respObj = new JSONObject(res);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                getSupportActionBar().setTitle(getTypeTitle(type));

                // Dismissing or showing a dialog throws BadTokenException when the activity's
                // window is no longer valid, such as after the activity has closed; the catch
                // keeps that from crashing the callback.
                try {
                    progressDialog.dismiss();
                    if (error instanceof AuthFailureError ||
                            error instanceof ParseError) {
                        DialogHelper.getInstance().showOkDialog(appState.context,
                                "Application Error", "An error has occurred; please try again later.", null, false);
                    } else if (error instanceof NetworkError
                            || error instanceof TimeoutError
                            || error instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(appState.context,
                                "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(appState.context,
                                "Application Error", "An error has occurred; please try again later.", null, false);
                    }
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Routes a bench name to the distinct-bench list of its type; an unknown type records nothing.
     */
    public final void recordBenchForType(String bench, String type) {
        if (type.equals(TYPE_URGENT))
            addUniqueString(urgentBenches, bench);
        else if (type.equals(TYPE_SUPPLEMENTARY))
            addUniqueString(supplementaryBenches, bench);
        else if (type.equals(TYPE_REGULAR))
            addUniqueString(regularBenches, bench);
    }

    /**
     * Appends bench only when no equal entry exists, which keeps first-seen order. For example,
     * with [A], adding A leaves [A] and adding B gives [A, B]. The scan does not stop at a match,
     * so each call makes one full pass over the list.
     */
    public final void addUniqueString(ArrayList<String> list, String bench) {
        boolean add = true;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(bench)) {
                add = false;
            }
        }

        if (add)
            list.add(bench);
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
     * attached to two RecyclerViews. The adapters wrap the lists created in onCreate, so this
     * method must run after they exist.
     */
    public final void setupRecyclerViews() {
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(CauseListActivity.this);
        urgentAdapter = new CauseListAdapter(urgentCauseLists);

        recyclerViewCauseListUrgent.setLayoutManager(mLayoutManager);
        recyclerViewCauseListUrgent.setAdapter(urgentAdapter);

        mLayoutManager = new LinearLayoutManager(CauseListActivity.this);
        supplementaryAdapter = new CauseListAdapter(supplementaryCauseLists);

        recyclerViewCauseListSupp.setLayoutManager(mLayoutManager);
        recyclerViewCauseListSupp.setAdapter(supplementaryAdapter);

        mLayoutManager = new LinearLayoutManager(CauseListActivity.this);
        regularAdapter = new CauseListAdapter(regularCauseLists);

        recyclerViewCauseListReg.setLayoutManager(mLayoutManager);
        recyclerViewCauseListReg.setAdapter(regularAdapter);

        // Makes urgent the tab shown on open; with no urgent days loaded yet, this starts the
        // first fetch.
        urgentClicked();

    }

    /**
     * Urgent is rebuilt from urgentCauseLists. Regular and supplementary are rebuilt from the list
     * of the currently selected colour, not from their combined lists. An empty message left by
     * another type is hidden.
     */
    public final void setAdapterForType(String type) {
        showEmptyMessage(false, "");

        if (type.equals(TYPE_URGENT)) {
            urgentAdapter = new CauseListAdapter(urgentCauseLists);
            recyclerViewCauseListUrgent.setAdapter(urgentAdapter);
        } else if (type.equals(TYPE_SUPPLEMENTARY)) {

            if (supplementaryWhiteSelected)
                supplementaryAdapter = new CauseListAdapter(supplementaryWhiteCases);
            else
                supplementaryAdapter = new CauseListAdapter(supplementaryRedCases);


            recyclerViewCauseListSupp.setAdapter(supplementaryAdapter);
        } else if (type.equals(TYPE_REGULAR)) {

            if (regularWhiteSelected)
                regularAdapter = new CauseListAdapter(regularWhiteCases);
            else
                regularAdapter = new CauseListAdapter(regularRedCases);

            recyclerViewCauseListReg.setAdapter(regularAdapter);
        }

    }

    /**
     * With empty true, shows the message and hides all three type lists. With false, it only hides
     * the message and leaves the type lists' visibility to the tab handlers. recyclerView ends
     * hidden in both cases because of the last line.
     */
    public final void showEmptyMessage(boolean empty, String message) {
        textViewNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            textViewNothing.setText(message);
            recyclerViewCauseListUrgent.setVisibility(View.GONE);
            recyclerViewCauseListSupp.setVisibility(View.GONE);
            recyclerViewCauseListReg.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.GONE);
    }
}
