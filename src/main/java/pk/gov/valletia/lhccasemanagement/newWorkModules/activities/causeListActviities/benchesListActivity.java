/*
 * Shows a court's benches as three tabbed lists (full, division and single) that the user narrows
 * by seat and by judge. onCreate binds the views, sets up the lists and spinners, then loadBenches
 * posts one request whose reply fills the judge list and the all-benches lists held in the shared
 * AppHelper instance benchState. The filter methods rebuild the visible fullBenches,
 * divisionBenches and singleBenches lists from those all-lists, using the seat code in
 * AppHelper.current() and the selected judge. updateAdapters must follow each filter because the
 * lists are replaced, not edited in place. The tab click handlers only switch which list and which
 * empty message is visible.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.BenchListAdapter;
import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import app.listener.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse.Bench;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse.Judge;

public class benchesListActivity extends AppCompatActivity {

    @BindView(R.id.sp_seats)
    public Spinner spinnerSeats;

    public ArrayAdapter<String> seatAdapter;

    @BindView(R.id.btn_bench_full)
    public Button buttonFull;

    @BindView(R.id.btn_bench_division)
    public Button buttonDivision;

    @BindView(R.id.btn_bench_single)
    public Button buttonSingle;

    @BindView(R.id.tv_nothing_full)
    public TextView textViewFullNothing;

    @BindView(R.id.tv_nothing_division)
    public TextView textViewDivisionNothing;

    @BindView(R.id.tv_nothing_single)
    public TextView textViewSingleNothing;



    /**
     * Shared state from AppHelper.getInstance; it holds the context, the judges and every bench
     * list that the filters read and replace. setInstances assigns it again on each create and
     * resume.
     */
    public AppHelper benchState;
    /**
     * Recreated for each load and dismissed first thing in both response callbacks.
     */
    public ProgressDialog loadingDialog;


    @BindView(R.id.rv_bench_full)
    public RecyclerView recyclerViewFull;

    @BindView(R.id.rv_bench_division)
    public RecyclerView recyclerViewDivision;

    @BindView(R.id.rv_bench_single)
    public RecyclerView recyclerViewSingle;

    @BindView(R.id.sp_judges)
    public Spinner spinnerJudge;

    public ArrayAdapter<String> judgeAdapter;

    /**
     * The order must match the position branches in the seat spinner listener, where indexes 0 to
     * 3 pick the principal, Bahawalpur, Multan and Rawalpindi seat codes.
     */
    public ArrayList<String> seatNames;

    /**
     * Replaced by updateAdapters each time the filtered lists are replaced.
     */
    public BenchListAdapter fullAdapter, divisionAdapter, singleAdapter;

    public LinearLayoutManager fullLayoutManager, divisionLayoutManager, singleLayoutManager;


    /**
     * Judge name chosen in the judge spinner, empty for the All Judges entry. The seat listener
     * reuses it so that a seat change keeps the judge filter.
     */
    public String selectedJudge = "";


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Obtains the shared AppHelper before any view work; setInstances fetches it again into
        // benchState.
        AppHelper.getInstance(this);

        setContentView(R.layout.activity_benches_list);


        // The up arrow is handled as back in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true);


        // Below API 26 the screen is locked to portrait; from API 26 on, no orientation is
        // requested here.
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Order matters here: the views and benchState must be bound before the recycler views and
        // spinners are configured, and the spinners must exist before loadBenches refills them.
        setInstances();

        setupRecyclerViews();

        loadBenches();

        // Opens on the single-bench tab. If singleBenches is still null or empty at this point,
        // its empty message shows until updateAdapters finds entries.
        singleBenchClicked();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mycases, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch(id)
        {
            // Sync repeats the whole load, which clears and refills every list.
            case R.id.action_sync:
                loadBenches();
                return true;

            // The action-bar up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onResume() {
        // Fetches benchState and binds the views again on every resume, before the base class
        // resumes.
        setInstances();
        super.onResume();
    }


    /**
     * Selects the full-bench tab: it highlights this button, shows the full list and, when
     * fullBenches is null or empty, its empty message, then hides the other two lists and their
     * messages. The click listener on btn_bench_full in the binding class calls it.
     */
    @OnClick
    public void fullBenchClicked() {
        buttonFull.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonFull.setTextColor(getResources().getColor(R.color.white));

        buttonSingle.setBackgroundColor(getResources().getColor(R.color.white));
        buttonSingle.setTextColor(getResources().getColor(R.color.black));

        buttonDivision.setBackgroundColor(getResources().getColor(R.color.white));
        buttonDivision.setTextColor(getResources().getColor(R.color.black));

        recyclerViewFull.setVisibility(View.VISIBLE);

        if(benchState.fullBenches==null || benchState.fullBenches.size()==0){
            textViewFullNothing.setVisibility(View.VISIBLE);
        }else{
            textViewFullNothing.setVisibility(View.GONE);
        }

        recyclerViewDivision.setVisibility(View.GONE);
        textViewDivisionNothing.setVisibility(View.GONE);

        recyclerViewSingle.setVisibility(View.GONE);
        textViewSingleNothing.setVisibility(View.GONE);
    }


    /**
     * Same pattern as fullBenchClicked for the division tab, driven by the listener on
     * btn_bench_division.
     */
    @OnClick
    public void divisionBenchClicked() {
        buttonFull.setBackgroundColor(getResources().getColor(R.color.white));
        buttonFull.setTextColor(getResources().getColor(R.color.black));

        buttonSingle.setBackgroundColor(getResources().getColor(R.color.white));
        buttonSingle.setTextColor(getResources().getColor(R.color.black));

        buttonDivision.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonDivision.setTextColor(getResources().getColor(R.color.white));

        recyclerViewDivision.setVisibility(View.VISIBLE);

        if(benchState.divisionBenches==null || benchState.divisionBenches.size()==0){
            textViewDivisionNothing.setVisibility(View.VISIBLE);
        }else{
            textViewDivisionNothing.setVisibility(View.GONE);

        }

        recyclerViewSingle.setVisibility(View.GONE);
        textViewSingleNothing.setVisibility(View.GONE);

        recyclerViewFull.setVisibility(View.GONE);
        textViewFullNothing.setVisibility(View.GONE);
    }



    /**
     * Same pattern for the single tab. It is also the tab onCreate opens on, so it runs before any
     * reply has arrived.
     */
    @OnClick
    public void singleBenchClicked() {
        buttonFull.setBackgroundColor(getResources().getColor(R.color.white));
        buttonFull.setTextColor(getResources().getColor(R.color.black));

        buttonDivision.setBackgroundColor(getResources().getColor(R.color.white));
        buttonDivision.setTextColor(getResources().getColor(R.color.black));

        buttonSingle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonSingle.setTextColor(getResources().getColor(R.color.white));

        recyclerViewSingle.setVisibility(View.VISIBLE);

        if(benchState.singleBenches==null || benchState.singleBenches.size()==0){
            textViewSingleNothing.setVisibility(View.VISIBLE);
        }else{
            textViewSingleNothing.setVisibility(View.GONE);

        }

        recyclerViewDivision.setVisibility(View.GONE);
        textViewDivisionNothing.setVisibility(View.GONE);

        recyclerViewFull.setVisibility(View.GONE);
        textViewFullNothing.setVisibility(View.GONE);
    }


    // Rebuilds the visible bench lists from all benches of the currently selected seat.
    public final void filterBenchesBySeat(){
        // Makes sure every list is non-null, so that later readers and the adapters see lists
        // rather than null; the three visible lists are replaced just below anyway.
        if(benchState.allFullBenches == null){
            benchState.allFullBenches = new ArrayList<>();
        }

        if(benchState.allDivisionBenches == null){
            benchState.allDivisionBenches = new ArrayList<>();
        }

        if(benchState.allSingleBenches == null){
            benchState.allSingleBenches = new ArrayList<>();
        }

        if(benchState.fullBenches == null){
            benchState.fullBenches = new ArrayList<>();
        }

        if(benchState.divisionBenches == null){
            benchState.divisionBenches = new ArrayList<>();
        }

        if(benchState.singleBenches == null){
            benchState.singleBenches = new ArrayList<>();
        }


        // A new list object is built, so any adapter still holding the old one shows stale data
        // until updateAdapters runs. A bench matches when its seat number text contains the
        // current seat code as text; for a code of 1, seat numbers "1" and "12" both match.
        benchState.fullBenches = new ArrayList<>();
        if(benchState.allFullBenches !=null) {


            for (int i = 0; i < benchState.allFullBenches.size(); i++) {


                if (benchState.allFullBenches.get(i).getSeatNo()
                        .contains("" + AppHelper.current().seatNumber)) {
                    benchState.fullBenches.add(benchState.allFullBenches.get(i));

                }



            }
        }

        // Division benches get the same seat test.
        benchState.divisionBenches = new ArrayList<>();

        if(benchState.allDivisionBenches !=null) {

            for (int i = 0; i < benchState.allDivisionBenches.size(); i++) {

                if (benchState.allDivisionBenches.get(i).getSeatNo()
                        .contains("" + AppHelper.current().seatNumber)) {
                    benchState.divisionBenches.add(benchState.allDivisionBenches.get(i));

                }


            }

        }


        benchState.singleBenches = new ArrayList<>();

        if(benchState.allSingleBenches !=null) {
            for (int i = 0; i < benchState.allSingleBenches.size(); i++) {

                if (benchState.allSingleBenches.get(i).getSeatNo()
                        .contains("" + AppHelper.current().seatNumber)) {
                    benchState.singleBenches.add(benchState.allSingleBenches.get(i));

                }

            }

        }
    }


    // Rebuilds the visible bench lists for the selected seat, limited to the given judge when one
    // is set.
    public final void filterBenchesByJudge(String judgeName){

        // The argument and each bench's judge go through the same normalizeName, so the match
        // below compares values that were normalized the same way.
        judgeName = AppHelper.current().normalizeName(judgeName);


        // An empty normalized name (All Judges) filters by seat only. This is the same as
        // filterBenchesBySeat, except that null all-lists are left null and give empty results
        // instead of being created.
        if(judgeName.equals("")) {
            benchState.fullBenches = new ArrayList<>();
            if(benchState.allFullBenches !=null) {


                for (int i = 0; i < benchState.allFullBenches.size(); i++) {


                    if (benchState.allFullBenches.get(i).getSeatNo()
                            .contains("" + AppHelper.current().seatNumber)) {
                        benchState.fullBenches.add(benchState.allFullBenches.get(i));

                    }



                }
            }

            benchState.divisionBenches = new ArrayList<>();

            if(benchState.allDivisionBenches !=null) {

                for (int i = 0; i < benchState.allDivisionBenches.size(); i++) {

                    if (benchState.allDivisionBenches.get(i).getSeatNo()
                            .contains("" + AppHelper.current().seatNumber)) {
                        benchState.divisionBenches.add(benchState.allDivisionBenches.get(i));

                    }


                }

            }


            benchState.singleBenches = new ArrayList<>();

            if(benchState.allSingleBenches !=null) {
                for (int i = 0; i < benchState.allSingleBenches.size(); i++) {

                    if (benchState.allSingleBenches.get(i).getSeatNo()
                            .contains("" + AppHelper.current().seatNumber)) {
                        benchState.singleBenches.add(benchState.allSingleBenches.get(i));

                    }

                }

            }
        }else{
            // A bench is kept when its normalized judge text contains the normalized name as a
            // substring and its seat number contains the seat code. Part of a name therefore
            // matches every judge whose normalized name includes it.
            benchState.fullBenches = new ArrayList<>();

            if(benchState.allFullBenches!=null) {

                for (int i = 0; i < benchState.allFullBenches.size(); i++) {
                    if (AppHelper.current().normalizeName(benchState.allFullBenches.get(i).getJudge()).contains(judgeName)) {
                        if(benchState.allFullBenches.get(i).getSeatNo().contains("" + AppHelper.current().seatNumber)) {
                            benchState.fullBenches.add(benchState.allFullBenches.get(i));
                        }
                    }
                }
            }

            benchState.divisionBenches = new ArrayList<>();

            if(benchState.allDivisionBenches !=null) {

                for (int i = 0; i < benchState.allDivisionBenches.size(); i++) {
                    if (AppHelper.current().normalizeName(benchState.allDivisionBenches.get(i).getJudge()).contains(judgeName)) {
                        if(benchState.allDivisionBenches.get(i).getSeatNo().contains("" + AppHelper.current().seatNumber)) {
                            benchState.divisionBenches.add(benchState.allDivisionBenches.get(i));
                        }
                    }
                }

            }


            benchState.singleBenches = new ArrayList<>();

            if(benchState.allSingleBenches !=null) {
                for (int i = 0; i < benchState.allSingleBenches.size(); i++) {
                    if (AppHelper.current().normalizeName(benchState.allSingleBenches.get(i).getJudge()).contains(judgeName)) {
                        if(benchState.allSingleBenches.get(i).getSeatNo().contains("" + AppHelper.current().seatNumber)) {
                            benchState.singleBenches.add(benchState.allSingleBenches.get(i));
                        }
                    }
                }
            }
        }



    }




    /**
     * Each list scrolls vertically with its own layout manager, and setHasFixedSize tells
     * RecyclerView that content changes do not alter the view's own size. The method ends by
     * building the spinners, which have no judges yet unless benchState already holds some.
     */
    public void  setupRecyclerViews(){
        recyclerViewFull.setHasFixedSize(true);
        recyclerViewDivision.setHasFixedSize(true);
        recyclerViewSingle.setHasFixedSize(true);

        fullLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerViewFull.setLayoutManager(fullLayoutManager);

        divisionLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerViewDivision.setLayoutManager(divisionLayoutManager);

        singleLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerViewSingle.setLayoutManager(singleLayoutManager);

        setupSpinners();
    }


    /**
     * Posts one request. On success it clears and refills all lists, then rebuilds the spinners
     * and adapters; every callback dismisses the progress dialog first. Because the dialog cannot
     * be cancelled, the screen stays blocked until a callback runs.
     */
    public final void loadBenches(){

        loadingDialog = new ProgressDialog(AppHelper.current().context);
        loadingDialog.setMessage("Loading Benches...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // The URL joins the base address held by ActivitySplash with the benches path.
        String completeUrl = ActivitySplash.apiBaseUrl + ApiClient.benchesApiPath;



        Map<String, String> params = new HashMap<String, String>();
        // The only form field is input_type, which carries AppHelper.signatureHash.
        params.put("input_type", AppHelper.signatureHash);



        ApiClient.sendRequest(benchState.context, Request.Method.POST, completeUrl, params, null,new ResponseListener() {
            @Override
            public void onError(VolleyError requestError) {
                try {
                    loadingDialog.dismiss();
                    // NetworkError, TimeoutError and NoConnectionError are reported as connection
                    // problems. Every other error, including AuthFailureError and ParseError, is
                    // reported as an application error.
                    if (requestError instanceof AuthFailureError || requestError instanceof ParseError) {
                        DialogHelper.getInstance().showOkDialog(benchState.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    } else if (requestError instanceof NetworkError || requestError instanceof TimeoutError || requestError instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(benchState.context, "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(benchState.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    }
                } catch (WindowManager.BadTokenException e) {
                    // Showing a dialog on an activity whose window is gone throws
                    // BadTokenException; here it is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                if (response != null){
                    try {
                        JSONObject res = new JSONObject(response);
                        // A reply without "status" gets -9, which falls to the no-result dialog
                        // unless it equals ApiClient.STATUS_SUCCESS.
                        int resStatus = res.has("status") ? res.getInt("status") : -9;
                        String resMessage = res.has("message") ? res.getString("message") : null;
                        if(resStatus==ApiClient.STATUS_SUCCESS)
                        {

                            // getJSONObject throws when data is missing or is not an object, and
                            // the outer catch then shows the application error dialog.
                            JSONObject dataObject = res.getJSONObject("data");

                            if(dataObject != null){
                                try {

                                    // The lists are replaced before parsing, so a repeated sync
                                    // does not append duplicates to the previous reply.
                                    clearBenchLists();

                                    // optJSONArray gives null when judges is missing or not an
                                    // array, which skips this block without any dialog.
                                    JSONArray jsonJudges = dataObject.optJSONArray("judges");
                                    if(jsonJudges != null) {
                                        if(jsonJudges .length()>0) {

                                            for (int i = 0; i < jsonJudges.length(); i++) {
                                                JSONObject object = jsonJudges.getJSONObject(i);
                                                Judge judge = new Judge(object);
                                                benchState.judges.add(judge);

                                            }

                                            // Rebuilds both spinners now that the judges are
                                            // known, which also rebuilds judgeNames and reattaches
                                            // both listeners.
                                            setupSpinners();

                                            AppHelper.playing = true;
                                        }else{
                                            // An empty judges array shows a dialog whose OK closes
                                            // the activity, while parsing still continues on to
                                            // the benches.
                                            DialogHelper.getInstance().showOkDialog(benchState.context,"Judges", "There are no judges.",new DialogHelper.DialogClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            }, false);

                                        }
                                    }

                                    JSONArray jsonBenches = dataObject.optJSONArray("benches");
                                    if(jsonBenches != null) {
                                        if(jsonBenches .length()>0) {

                                            for (int i = 0; i < jsonBenches.length(); i++) {
                                                JSONObject object = jsonBenches.getJSONObject(i);
                                                Bench bench = new Bench(object);

                                                benchState.allBenches.add(bench);

                                                // The type id string is compared with each
                                                // bench-type constant written as a decimal string. A
                                                // bench of any other type stays only in allBenches.
                                                if(bench.getBenchTypeId().equals(""+ApiClient.BENCH_FULL))
                                                {
                                                    benchState.allFullBenches.add(bench);
                                                }else if(bench.getBenchTypeId().equals(""+ApiClient.BENCH_DIVISION))
                                                {
                                                    benchState.allDivisionBenches.add(bench);
                                                }else if(bench.getBenchTypeId().equals(""+ApiClient.BENCH_SINGLE))
                                                {
                                                    benchState.allSingleBenches.add(bench);
                                                }
                                            }

                                            // Only the seat filter runs here, so the visible lists
                                            // hold every judge's benches for the current seat.
                                            filterBenchesBySeat();

                                        }else{
                                            DialogHelper.getInstance().showOkDialog(benchState.context,"Benches", "There are no benches.",new DialogHelper.DialogClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            }, false);

                                        }
                                    }

                                    // Runs even when benches are absent, so the freshly cleared
                                    // empty lists replace whatever was shown before.
                                    updateAdapters();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A malformed judge or bench shows what was read and the error.
                                    updateAdapters();
                                    DialogHelper.getInstance().showOkDialog(benchState.context,"Application Error", "An error has occurred; please try again later.",null, false);
                                }
                            }
                        }
                        else{
                            // The lists are left as they were here, since clearBenchLists runs
                            // only on a successful status.
                            DialogHelper.getInstance().
                                    showOkDialog(
                                            benchState.context,
                                            getString(R.string.no_result),
                                            getString(R.string.no_record_filter),
                                            null,false
                                    );
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                        // Reply text that is not a JSON object, or a missing or malformed data
                        // object, ends up here.
                        DialogHelper.getInstance().showOkDialog(benchState.context,"Application Error", "An error has occurred; please try again later.",null, false);
                    }

                }else
                {
                    // A null reply shows the generic error under the benches title and leaves the
                    // lists unchanged.
                    DialogHelper.getInstance().showOkDialog(benchState.context,getString(R.string.benches), "An error has occurred; please try again later.",null, false);
                }
            }
        });
    }


    /**
     * Shows an empty message only for a list that is currently visible, so the hidden tabs keep
     * their messages GONE as the tab handlers left them. A list with entries always hides its
     * message.
     */
    public final void updateEmptyMessages() {
        if (benchState.fullBenches == null || benchState.fullBenches.size() == 0) {
            if (recyclerViewFull.getVisibility() == View.VISIBLE) {
                textViewFullNothing.setVisibility(View.VISIBLE);
            }
        } else {
            textViewFullNothing.setVisibility(View.GONE);
        }

        if (benchState.divisionBenches == null || benchState.divisionBenches.size() == 0) {
            if (recyclerViewDivision.getVisibility() == View.VISIBLE) {
                textViewDivisionNothing.setVisibility(View.VISIBLE);
            }
        } else {
            textViewDivisionNothing.setVisibility(View.GONE);
        }

        if (benchState.singleBenches == null || benchState.singleBenches.size() == 0) {
            if (recyclerViewSingle.getVisibility() == View.VISIBLE) {
                textViewSingleNothing.setVisibility(View.VISIBLE);
            }
        } else {
            textViewSingleNothing.setVisibility(View.GONE);
        }
    }

    /**
     * Assigns new empty lists instead of clearing the old ones, so adapters still bound to the old
     * lists keep showing them until updateAdapters runs.
     */
    public final void clearBenchLists() {
        benchState.judges = new ArrayList<>();
        benchState.allBenches = new ArrayList<>();
        benchState.allFullBenches = new ArrayList<>();
        benchState.allDivisionBenches = new ArrayList<>();
        benchState.allSingleBenches = new ArrayList<>();
        benchState.fullBenches = new ArrayList<>();
        benchState.divisionBenches = new ArrayList<>();
        benchState.singleBenches = new ArrayList<>();
    }

    /**
     * New adapters are needed because the filters and clearBenchLists replace the list objects
     * instead of changing them in place.
     */
    public final void updateAdapters() {
        if (benchState.fullBenches != null) {
            fullAdapter = new BenchListAdapter(benchState.fullBenches);
            recyclerViewFull.setAdapter(fullAdapter);
        }
        if (benchState.divisionBenches != null) {
            divisionAdapter = new BenchListAdapter(benchState.divisionBenches);
            recyclerViewDivision.setAdapter(divisionAdapter);
        }
        if (benchState.singleBenches != null) {
            singleAdapter = new BenchListAdapter(benchState.singleBenches);
            recyclerViewSingle.setAdapter(singleAdapter);
        }
        updateEmptyMessages();
    }


    public void setupSpinners(){




        // Rebuilt on every call, so the seat spinner gets a fresh adapter after each load.
        seatNames = new ArrayList<>();
        seatNames.add(getString(R.string.principal_seat));
        seatNames.add(getString(R.string.bahawalpur));
        seatNames.add(getString(R.string.multan));
        seatNames.add(getString(R.string.rawalpindi));

        seatAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item ,seatNames);
        spinnerSeats.setAdapter(seatAdapter);

        if(benchState.judges == null){
            benchState.judges = new ArrayList<>();
        }
        benchState.judgeNames = new ArrayList<>();

        for (int i = 0; i < benchState.judges.size(); i++) {


            benchState.judgeNames.add(""+benchState.judges.get(i).getJudge());

        }

        // The adapter is given the judgeNames list itself, so inserting All Judges at index 0
        // afterwards still puts that entry first and shifts every judge down one place.
        judgeAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item ,benchState.judgeNames);

        benchState.judgeNames.add(0,"All Judges");
        spinnerJudge.setAdapter(judgeAdapter);


        spinnerJudge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Position 0 is All Judges, which filters by seat only.
                if(position == 0){
                    filterBenchesBySeat();
                    selectedJudge = "";
                } else {


                    // Spinner position p maps to judges index p - 1 because of the leading All
                    // Judges entry; position 3, for example, reads judges.get(2).
                    selectedJudge = benchState.judges.get(position - 1).getJudge();

                    filterBenchesByJudge(selectedJudge);
                }


                // Each selection ends with new adapters, since both filters replace the lists.
                updateAdapters();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spinnerSeats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Positions follow seatNames: 0 principal, 1 Bahawalpur, 2 Multan, 3 Rawalpindi.
                // Any other position leaves seatNumber unchanged.
                if(position==0){
                    AppHelper.current().seatNumber = ApiClient.principalSeatCode;
                }else if(position==1){
                    AppHelper.current().seatNumber = ApiClient.bahawalpurSeatCode;
                }else if(position==2){
                    AppHelper.current().seatNumber = ApiClient.multanSeatCode;
                }else if(position==3){
                    AppHelper.current().seatNumber = ApiClient.rawalpindiSeatCode;
                }

                // The seat's display text is stored next to its code on the AppHelper.current()
                // object.
                AppHelper.current().selectedSeat = (String) spinnerSeats.getSelectedItem();

                // Reapplies the current judge choice under the new seat. With All Judges,
                // selectedJudge is empty and the judge filter falls back to seat only.
                filterBenchesByJudge(selectedJudge);
                updateAdapters();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    public final void setInstances(){
        benchState = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }
}
