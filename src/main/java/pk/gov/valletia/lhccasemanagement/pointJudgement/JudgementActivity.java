/*
 * Drives a two-tab court search screen: one tab searches reported judgements and the other
 * searches green bench orders. On creation it binds the views, shows the reported tab and posts a
 * request for the judge list. Only a successful judge load fills the spinners and attaches the
 * date pickers, so both forms depend on that first response. Submit and Clear check the tab flag
 * to choose a form. Each search posts a form-encoded request and fills a list on the shared
 * AppHelper instance. It then starts a result activity with a plain Intent that carries no extras.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import listener.DateSelectListener;
import app.listener.ResponseListener;

import app.casemodel.CaseSummary;
import app.casemodel.Judgement;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
import pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder.ActivityGreenBenchOrder;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement.ActivityReportedJudgement;

/**
 * Holds a single screen with two forms that share one set of Submit and Clear buttons. The view
 * fields are public and injected by ButterKnife, so they stay null until setInstances has run.
 */
public class JudgementActivity extends AppCompatActivity
{

    /**
     * The two tab buttons. reportedClicked and greenClicked swap their colours so that the active
     * tab has the primary background and white text.
     */
    @BindView(R.id.btn_green)            public Button buttonGreen;
    @BindView(R.id.btn_reported)         public Button buttonReported;
    @BindView(R.id.btn_submit)           public Button buttonSubmit;
    @BindView(R.id.btn_clear)            public Button buttonClear;


    //----------- LAYOUT VARIABLES / FIELDS : GREEN BENCH -----------

    @BindView(R.id.ll_green)      public LinearLayout linearLayoutGreen;
    /**
     * Read-only in practice: tapping it opens showDatePicker, which writes a dd-MMM-yyyy string
     * into it. That string is sent unchanged as the hearingDate parameter.
     */
    @BindView(R.id.et_hearing_date)   public EditText etHearingDateGreen;

    /**
     * Its items come from the tags string array. submitGreenSearch sends the selected position,
     * not the label, as the tag filter.
     */
    @BindView(R.id.sp_tag_word)           public Spinner spTagGreen;
    @BindView(R.id.et_case_no)  public EditText etCaseNoGreen;
    @BindView(R.id.et_parties)     public EditText etPartyNameGreen;




    //----------- LAYOUT VARIABLES / FIELDS : REPORTED JUDGEMENT -----------

    @BindView(R.id.ll_reported)       public LinearLayout linearLayoutReported;

    /**
     * Filled from state.stringItems once the judge list loads. Position 0 is always the "All
     * Courts" placeholder that loadJudges inserts.
     */
    @BindView(R.id.sp_judge_report)               public Spinner spinnerJudgeReport;
    /**
     * Its first entry is "Any Year", followed by every year from 2010 to the current year as text.
     */
    @BindView(R.id.sp_year_report)                public Spinner spinnerYearReport;
    @BindView(R.id.et_case_no_report)   public EditText etCaseNo;
    @BindView(R.id.et_citation_tag)           public EditText etCitation;
    @BindView(R.id.et_title)              public EditText etTitle;
    @BindView(R.id.et_decision_from)      public EditText etDecisionFrom;
    @BindView(R.id.et_decision_to)        public EditText etDecisionTo;
    @BindView(R.id.et_uploaded_from)      public EditText etUploadedFrom;
    /**
     * The four date fields form two ranges, decision and upload. All four are filled only by the
     * date picker, which lets isDateRangeValid parse them back with the same pattern.
     */
    @BindView(R.id.et_uploaded_to)        public EditText etUploadedTo;




    //----------- OTHER -----------

    public int pickerYear,pickerMonth,pickerDay;

    /**
     * The shared helper returned by AppHelper.getInstance for this activity. Dialogs, the progress
     * dialog and the picker all take their context from state.context, and the judge names are
     * staged in state.stringItems.
     */
    public AppHelper state;

    /**
     * True while the reported tab is shown. buttonSubmitClicked and clearClicked read it to decide
     * which form to submit or reset.
     */
    public boolean reportedSelected;

    /**
     * One progress dialog is reused by the judge load and by both searches. Each request sets its
     * message, shows it, and dismisses it in its callbacks.
     */
    public ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before setInstances, because ButterKnife.bind looks the annotated
        // ids up in the inflated view tree.
        setContentView(R.layout.activity_judgement);

        // Must run before anything below. It binds every view field and assigns state, and the
        // progress dialog and reportedClicked both dereference those fields.
        setInstances();

        // Shows the Up arrow, which onOptionsItemSelected handles as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(state.context);


        // Opens the screen on the reported judgement tab and sets reportedSelected to true.
        reportedClicked();

        // Starts the only request needed before either form works. On failure the user gets a
        // dialog that closes the activity.
        loadJudges();
    }


    /**
     * Shared by every fatal dialog in loadJudges. Pressing OK finishes this activity, because
     * neither form is usable without the judge list.
     */
    public DialogHelper.DialogClickListener finishListener =
            new DialogHelper.DialogClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int which)
                {
                    finish();
                }
            };


    /**
     * Posts the judge list request with the signature hash and the judges type. On success it
     * rebuilds state.stringItems as "All Courts" plus every non-empty judge_name, in server order,
     * and then sets up both forms. A reply of
     * {"data":{"judges":[{"judge_name":"A"},{"judge_name":""}]}} gives the list ["All Courts",
     * "A"]. A missing data object or judges array, bad JSON, or any transport error ends in an OK
     * dialog whose listener finishes the activity.
     */
    public final void loadJudges()
    {
        // show progress bar
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.show();

        // The base URL is a static on the splash activity, so it has to be set before this screen
        // opens.
        String url = ActivitySplash.apiBaseUrl + ApiClient.judgesApiPath;

        // prepare request params
        Map<String, String> params = new HashMap<>();
        params.put("input_type", AppHelper.signatureHash);
        params.put("type", ApiClient.judgesType);

        // method call
        ApiClient.sendRequest(this, Request.Method.POST, url,
                params, null, new ResponseListener()
                {
                    @Override
                    public void onError(VolleyError error)
                    {
                        // hide progress bar
                        try
                        {
                            // The progress dialog is dismissed inside the try as well. If the
                            // window is gone, the BadTokenException that Android raises for a
                            // dialog on a dead window is caught here and only logged.
                            progressDialog.dismiss();


                            // The error is sorted into three branches by Volley error type. Only
                            // network, timeout and no-connection errors get the connection
                            // message. Auth, parse and any other error all show the same
                            // application error, and every branch closes the screen on OK.
                            if(error instanceof AuthFailureError || error instanceof ParseError)
                            {
                                DialogHelper.getInstance().showOkDialog(state.context,
                                    "Application Error",
                                    "Unable to load judges, application cannot proceed further",
                                    finishListener, false);
                            }
                            else if(error instanceof NetworkError ||
                                    error instanceof TimeoutError ||
                                    error instanceof NoConnectionError)
                            {
                                DialogHelper.getInstance()
                                        .showOkDialog(state.context,
                                        "Connection Error",
                                        "Please check your internet connection.",
                                        finishListener, false);
                            }
                            else
                            {
                                DialogHelper.getInstance().showOkDialog(state.context,
                                        "Application Error",
                                        "Unable to load judges, application cannot proceed further",
                                        finishListener, false);
                            }

                        }catch (WindowManager.BadTokenException e) {e.printStackTrace();}
                    }

                    @Override
                    public void onSuccess(String response)
                    {
                        // A null response skips all parsing. Only the dismiss at the end of this
                        // method runs, and no dialog appears.
                        if (response != null)
                        {
                            try
                            {
                                // getJSONObject throws JSONException when "data" is absent or is
                                // not an object. That falls into the catch below and shows the
                                // closing error dialog.
                                JSONObject objectContent = new JSONObject(response).getJSONObject("data");

                                JSONArray judges = null;

                                // If the judges key is missing, judges stays null and the else
                                // branch treats it as a fatal load error.
                                if(objectContent.has("judges"))
                                    judges = objectContent.getJSONArray("judges");

                                if(judges != null)
                                {

                                    // "All Courts" must be the first entry, because
                                    // submitReportedSearch treats position 0 as no court filter.
                                    state.stringItems.clear();
                                    state.stringItems.add("All Courts");

                                    for( int idx = 0 ; idx < judges.length() ; idx++ )
                                    {

                                        JSONObject judgeRecord = judges.getJSONObject(idx);

                                        String judgeName = "";
                                        if(judgeRecord.has("judge_name"))
                                            judgeName = judgeRecord.getString("judge_name");

                                        // Records with no judge_name, or an empty one, are skipped
                                        // so that no blank rows appear in the court spinner. The
                                        // "All Courts" entry at index 0 is still kept when every
                                        // record is skipped.
                                        if( !judgeName.equals("") )
                                            state.stringItems.add(judgeName);

                                    }

                                    // Both forms are built only here, after the names are staged.
                                    // Until this runs the spinners are empty and the date fields
                                    // have no click listeners.
                                    setupReportedForm();
                                    setupGreenForm();

                                }
                                else
                                {
                                    // Reached when the response has a data object but no judges
                                    // array. This is treated as fatal, just like a transport
                                    // error.
                                    DialogHelper.getInstance().showOkDialog(state.context,
                                            "Application Error",
                                            "Unable to load judges, application cannot proceed further",
                                            finishListener, false);
                                }
                            }
                            catch (JSONException e)
                            {
                                // Any malformed JSON reaches this handler, including a non-integer
                                // field or a non-object element in judges. The screen is then
                                // closed on OK.
                                DialogHelper.getInstance().showOkDialog(state.context,
                                        "Application Error",
                                        "Unable to load judges, application cannot proceed further",
                                        finishListener, false);
                            }
                        }

                        // hide progress bar
                        progressDialog.dismiss();
                    }
                });

    }



    /**
     * Fills the court spinner from state.stringItems and the year spinner with years. It then
     * attaches a date picker to each of the four range fields. It is meant to be called once,
     * after the judge list has loaded.
     */
    public final void setupReportedForm()
    {
        // ----------------------------------------------------
        // ---- set judges list in reported judgment form ----
        // ----------------------------------------------------

        String[] judges = new String[state.stringItems.size()];

        // Copies the staged names into an array for the adapter. Later changes to stringItems
        // therefore do not reach the spinner unless this method runs again.
        for( int i=0; i < state.stringItems.size(); i++ )
            judges[i] = state.stringItems.get(i);

        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, judges);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerJudgeReport.setAdapter(adapter);




        // ---------------------------------------------------
        // ---- set years list in reported judgment form ----
        // ---------------------------------------------------

        ArrayList<String> years = new ArrayList<>();
        // Index 0 is the "no year filter" entry; submitReportedSearch sends an empty year when it
        // is selected.
        years.add("Any Year");

        // The upper bound is read from the device clock each time this method runs. If the current
        // year is Y, the spinner holds Y − 2010 + 2 items, counting "Any Year".
        for( int i = 2010; i <= Calendar.getInstance().get(Calendar.YEAR); i++)
            years.add(String.valueOf(i));

        ArrayAdapter adapter_years = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, years);
        adapter_years.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYearReport.setAdapter(adapter_years);




        // ---------------------------------
        // ---- other reported form fields ----
        // ---------------------------------
        
        etUploadedTo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each range field gets its own listener, so the chosen date lands only in the
                // field that was tapped. The second callback argument is ignored in every listener
                // here.
                showDatePicker(state.context, new DateSelectListener()
                {
                    @Override
                    public void onDateSelected(String date, String date_dots)
                    {
                        etUploadedTo.setText(date);
                    }
                });
            }
        });

        etUploadedFrom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showDatePicker(state.context, new DateSelectListener()
                {
                    @Override
                    public void onDateSelected(String date, String date_dots)
                    {
                        etUploadedFrom.setText(date);
                    }
                });
            }
        });

        etDecisionFrom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showDatePicker(state.context, new DateSelectListener()
                {
                    @Override
                    public void onDateSelected(String date, String date_dots)
                    {
                        etDecisionFrom.setText(date);
                    }
                });
            }
        });

        etDecisionTo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showDatePicker(state.context, new DateSelectListener()
                {
                    @Override
                    public void onDateSelected(String date, String date_dots)
                    {
                        etDecisionTo.setText(date);
                    }
                });
            }
        });
        
    }


    /**
     * Loads the tag spinner from the tags resource and attaches the date picker to the hearing
     * date field. Its judge-list inputs are not used; it is simply called from the same success
     * path as setupReportedForm.
     */
    public final void setupGreenForm()
    {
        // -----------------------------------------------------------
        // ---- set title list in green bench orders order form ----
        // -----------------------------------------------------------

        String[] titles = getResources().getStringArray(R.array.tags);

        // set adapter for spinner
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, titles);
        // Item 0 of the tags array counts as "no tag": submitGreenSearch only sends a tag when the
        // position is non-zero.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTagGreen.setAdapter(adapter);


        // The hearing date is filled by the picker in the same dd-MMM-yyyy form as the reported
        // dates. No range check applies to it.
        etHearingDateGreen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showDatePicker(state.context, new DateSelectListener()
                {
                    @Override
                    public void onDateSelected(String date, String date_dots)
                    {
                        etHearingDateGreen.setText(date);
                    }
                });
            }
        });

    }

    

    /**
     * Switches to the reported form. It recolours both tab buttons, shows the reported layout,
     * hides the green one and sets the flag. onCreate also calls it directly to set the starting
     * tab.
     */
    @OnClick
    public void reportedClicked()
    {
        buttonReported.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonReported.setTextColor(getResources().getColor(R.color.white));
        buttonGreen.setBackgroundColor(getResources().getColor(R.color.white));
        buttonGreen.setTextColor(getResources().getColor(R.color.black));
        
        linearLayoutReported.setVisibility(LinearLayout.VISIBLE);
        linearLayoutGreen.setVisibility(LinearLayout.GONE);
        
        // Submit and Clear read this flag. Hidden fields keep their values when the tab switches,
        // so switching back shows the old input.
        reportedSelected = true;
    }

    /**
     * Mirror of reportedClicked. It makes the green tab active, shows only the green layout and
     * clears reportedSelected.
     */
    @OnClick
    public void greenClicked()
    {
        buttonReported.setBackgroundColor(getResources().getColor(R.color.white));
        buttonReported.setTextColor(getResources().getColor(R.color.black));
        buttonGreen.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonGreen.setTextColor(getResources().getColor(R.color.white));

        linearLayoutReported.setVisibility(LinearLayout.GONE);
        linearLayoutGreen.setVisibility(LinearLayout.VISIBLE);
        
        reportedSelected = false;
    }


    
    @OnClick
    public void buttonSubmitClicked()
    {
        // Hides the soft keyboard through the activity held by the current AppHelper, not through
        // this activity directly.
        AppHelper.current().hideKeyboard(AppHelper.current().activity);

        // Only the form on the visible tab is submitted. The other form's fields are ignored.
        if(reportedSelected)
            submitReportedSearch();
        else
            submitGreenSearch();

    }



    /**
     * Resets the visible form only. Spinners return to position 0 ("All Courts", "Any Year", or
     * the first tag), and the text and date fields are emptied.
     */
    @OnClick
    public void clearClicked()
    {
        AppHelper.current().hideKeyboard(AppHelper.current().activity);

        if(reportedSelected)
        {
            // Selecting position 0 puts both spinners back on their "no filter" entries, which
            // submitReportedSearch turns into empty parameters.
            spinnerYearReport.setSelection(0);
            spinnerJudgeReport.setSelection(0);
            etCaseNo.setText("");
            etCitation.setText("");
            etTitle.setText("");
            etDecisionFrom.setText("");
            etDecisionTo.setText("");
            etUploadedFrom.setText("");
            etUploadedTo.setText("");
        }
        else
        {
            // The hearing date is cleared along with the text fields, so no stale date stays after
            // a reset.
            spTagGreen.setSelection(0);
            etCaseNoGreen.setText("");
            etPartyNameGreen.setText("");
            etHearingDateGreen.setText("");
        }

    }
    
    
    
    //Green Bench Order Search Functions
    public void submitGreenSearch()
    {
        // get values for search form

        String court_name = "";
        // All filters start empty. An empty string is what the request sends for "no filter", and
        // court_name stays empty on this form.
        String tag = "" ;
        String case_no = "";
        String hearing_date = "";
        String party_name = "";

        // The tag is sent as its spinner index in text form. Choosing the third item sends "2",
        // and position 0 sends an empty string.
        int tagPosition = spTagGreen.getSelectedItemPosition();
        if(tagPosition != 0)
            tag = "" + tagPosition ;

        case_no = etCaseNoGreen.getText().toString().trim();
        party_name = etPartyNameGreen.getText().toString().trim();
        hearing_date = etHearingDateGreen.getText().toString().trim();

        // No validation runs on this form. The trimmed values, even if all empty, go straight to
        // the request.
        searchGreenBenchOrders(court_name, tag, case_no, hearing_date, party_name);
    }


    /**
     * Posts the green bench search and flattens the reply into AppHelper.current().caseSummaries.
     * Each order can add a heading entry followed by its numbered summaries. The list is then
     * handed to the next screen by opening ActivityGreenBenchOrder.
     */
    public final void searchGreenBenchOrders(String court_name, String tag, String case_no, String hearing_date, String party_name)
    {
        // show progress bar
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.show();

        // A fresh list replaces the old one before the request goes out, so results from an
        // earlier search never mix with this one.
        AppHelper.current().caseSummaries = new ArrayList<>();

        // api URL
        String url = ActivitySplash.apiBaseUrl + ApiClient.greenBenchApiPath;

        // prepare request params
        Map<String, String> params = new HashMap<>();
        // The parameter names are the server's field names. The signature hash goes into every
        // request, as in the judge load.
        params.put("courtName", court_name);
        params.put("tagWord", tag);
        params.put("caseNumber", case_no);
        params.put("hearingDate", hearing_date);
        params.put("partyName", party_name);
        params.put("input_type", AppHelper.signatureHash);


        // ---------------------------
        // ---- send search request ----
        // ---------------------------

        ApiClient.sendRequest(state.context, Request.Method.POST, url,
                params, null, new ResponseListener()
                {
                    // Errors here only inform the user. The OK listener is null, so the screen
                    // stays open for another try.
                    @Override
                    public void onError(VolleyError error)
                    {
                        // hide progress bar
                        try
                        {
                            progressDialog.dismiss();

                            if(error instanceof AuthFailureError || error instanceof ParseError)
                            {
                                DialogHelper.getInstance().showOkDialog(state.context,
                                        "Application Error",
                                        "An error has occurred; please try again later.", null, false);
                            }
                            else if(error instanceof NetworkError ||
                                    error instanceof TimeoutError ||
                                    error instanceof NoConnectionError)
                            {
                                DialogHelper.getInstance().showOkDialog(state.context,
                                        "Connection Error",
                                        "Please check your internet connection.", null, false);
                            }
                            else
                            {
                                DialogHelper.getInstance()
                                        .showOkDialog(state.context,
                                                "Application Error",
                                                "An error has occurred; please try again later.", null, false);
                            }

                        }catch (WindowManager.BadTokenException e) {e.printStackTrace();}
                    }

                    // The progress dialog is dismissed first, before any parsing, so that every
                    // outcome below runs with it hidden.
                    @Override
                    public void onSuccess(String response)
                    {
                        // hide progress bar
                        progressDialog.dismiss();

                        if (response != null)
                        {
                            // An empty body, an empty array or an empty object counts as "no
                            // records". These skip JSON parsing and show the No Record dialog.
                            if(!response.trim().equals("") && !response.trim().equals("[]") && !response.trim().equals("{}"))
                            {
                                // convert response in JSON object
                                try
                                {
                                    JSONObject object = new JSONObject(response);


                                    // -9 is used when the status key is absent. Unless it matches
                                    // STATUS_SUCCESS, the else branch shows "No Response from
                                    // server".
                                    int status = -9;

                                    if(object.has("status"))
                                        status = object.getInt("status");


                                    String message = "";

                                    if(object.has("message"))
                                        message = object.getString("message");



                                    if(status == ApiClient.STATUS_SUCCESS)
                                    {
                                        // Both lookups throw JSONException if data or orders is
                                        // missing or of the wrong type. The catch below turns that
                                        // into the generic error dialog.
                                        JSONObject objectData = object.getJSONObject("data");
                                        JSONArray ordersArray = objectData.getJSONArray("orders");

                                        if( ordersArray != null && ordersArray.length() > 0 )
                                        {
                                            // The row number runs across all orders and is not
                                            // reset per order. Two orders with 3 and 2 entries
                                            // give summaries numbered 1 to 3 and then 4 to 5.
                                            int no = 1;

                                            for( int i=0; i < ordersArray.length(); i++ )
                                            {
                                                JSONObject order = ordersArray.getJSONObject(i);
                                                JSONArray greenBenchOrderArray = null;


                                                // An order without a green_bench_order array adds
                                                // nothing to the list, not even its heading.
                                                if (order.has("green_bench_order"))
                                                    greenBenchOrderArray = order.getJSONArray("green_bench_order");

                                                if (greenBenchOrderArray != null)
                                                {
                                                    // The heading goes in before its entries and carries
                                                    // the entry count. For the example above the list
                                                    // reads heading(3), 1, 2, 3, heading(2), 4, 5.
                                                    addTopHeading(order, greenBenchOrderArray.length());


                                                    for (int j = 0; j < greenBenchOrderArray.length(); j++)
                                                    {
                                                        CaseSummary caseSummary =
                                                                new CaseSummary(greenBenchOrderArray.getJSONObject(j), no);
                                                        AppHelper.current().caseSummaries.add(caseSummary);
                                                        // Headings do not take a number. Only the summaries
                                                        // built in this loop advance the counter.
                                                        no++;
                                                    }
                                                }
                                            }

                                            // ----------------------------------------
                                            // ---- OPEN NEXT ACTIVITY GREEN ORDERS----
                                            // ----------------------------------------

                                            openGreenBenchActivity();

                                        }
                                    }

                                    else
                                        DialogHelper.getInstance().showOkDialog(state.context,
                                                "No Result",
                                                "No Response from server", null, false);

                                }
                                catch (JSONException e)
                                {
                                    // A JSON failure can occur partway through the loop. The
                                    // summaries added before it stay in caseSummaries, but the
                                    // result screen is not opened.
                                    e.printStackTrace();
                                    DialogHelper.getInstance().showOkDialog(state.context,
                                            "Application Error",
                                            "An error has occurred; please try again later.", null, false);
                                }


                            }
                            else
                            {
                                // Shown for the trimmed empty-body, "[]" and "{}" replies caught
                                // above.
                                DialogHelper.getInstance().showOkDialog(state.context,
                                        "No Result",
                                        "No Record found with these filters", null, false);
                            }


                        }
                        else
                        {
                            // Reached only when the listener gets a null response.
                            DialogHelper.getInstance().showOkDialog(state.context,
                                    "Error",
                                    "No Response from server", null, false);
                        }

                    }
                });


    }


    /**
     * Adds a heading entry built from the order's top_heading description, or an empty string if
     * it has none, with length as its count. Nothing is added when orderObj or top_heading is
     * missing. JSON errors are logged and swallowed, so the caller's loop goes on.
     */
    private void addTopHeading(JSONObject orderObj, int length)
    {
        if(orderObj != null)
        {
            try
            {
                JSONObject topHeadingObj = null;

                if(orderObj.has("top_heading"))
                    topHeadingObj = orderObj.getJSONObject("top_heading");

                if(topHeadingObj != null)
                    AppHelper.current().caseSummaries.add(new CaseSummary(
                            topHeadingObj.has("description") ? topHeadingObj.getString("description") : "", length));

            }catch (JSONException e) {e.printStackTrace();}
        }
    }



    public final void openGreenBenchActivity()
    {
        // The Intent has no extras. The results reach the next screen only through the
        // caseSummaries list filled on AppHelper.current().
        startActivity(new Intent(this, ActivityGreenBenchOrder.class));
    }


    // Reported Judgement Search Functions
    public void submitReportedSearch()
    {
        // Each filter defaults to an empty string, meaning "not filtered". Non-empty values
        // replace them only where the form supplies one.
        String court_name = "";
        String year = "" ;
        String case_no = "";
        String citation_tag = "";
        String party_name = "";
        String decision_from = "";
        String decision_to = "";
        String uploaded_from = "";
        String uploaded_to = "";

        // get values for search form
        
        int judgePosition = spinnerJudgeReport.getSelectedItemPosition();
        // Position 0 is "All Courts", which sends no court. Any other position sends the judge
        // name exactly as shown in the spinner.
        if(judgePosition != 0)
            court_name = (String) spinnerJudgeReport.getSelectedItem();


        int yearPosition = spinnerYearReport.getSelectedItemPosition();
        // The year is sent as its text, so choosing 2015 sends "2015" and "Any Year" sends an
        // empty string.
        if(yearPosition != 0)
            year = (String) spinnerYearReport.getSelectedItem();


        // Verify Decision and Upload Date Ranges
        if( !isDateRangeValid() )
        {
            // When either range has its start after its end, or a date fails to parse, the search
            // stops here and no request is sent.
            DialogHelper.getInstance().showOkDialog(state.context,
                    "Cannot Proceed",
                    "To date cannot be greater than from date", null, false);
            return;
        }


        case_no = etCaseNo.getText().toString().trim();
        citation_tag = etCitation.getText().toString().trim() ;
        // The title field is sent as the partyName parameter.
        party_name = etTitle.getText().toString().trim();
        decision_from = etDecisionFrom.getText().toString().trim();
        decision_to = etDecisionTo.getText().toString().trim();
        uploaded_from = etUploadedFrom.getText().toString().trim();
        uploaded_to = etUploadedTo.getText().toString().trim();


            // The values are passed in the exact parameter order of searchReportedJudgments;
            // swapping two arguments would silently send them under the wrong keys.
            searchReportedJudgments(court_name, year, case_no, citation_tag, party_name,
            decision_from, decision_to, uploaded_from, uploaded_to);

    }


    /**
     * Checks the decision range and then the upload range, each only when both of its ends are
     * filled. It returns false as soon as a start date is after its end date, or if a date fails
     * to parse. Equal dates, or a half-filled range, pass.
     */
    public final boolean isDateRangeValid()
    {
        try
        {
            // Same pattern as the picker, so picker-written text parses back. Both use the default
            // locale for the month abbreviation.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            String dateFrom, dateTo;

            // ----- Check Decision Date Range -----
            if( !etDecisionFrom.getText().toString().trim().equals("") &&
                    !etDecisionTo.getText().toString().trim().equals("") )
            {
                // The fields are re-read and trimmed here, so the values compared are the ones the
                // emptiness test just checked.
                dateFrom = etDecisionFrom.getText().toString().trim();
                dateTo = etDecisionTo.getText().toString().trim();

                Date dateFromObj = sdf.parse(dateFrom);
                Date dateToObj = sdf.parse(dateTo);

                // compareTo > 0 means the start is strictly later. "10-Jan-…" against "05-Jan-…"
                // of the same year returns false, while identical dates pass.
                if(dateFromObj.compareTo(dateToObj) > 0)
                    return false;

            }
            // ----- Check Upload Date Range -----
            if( !etUploadedFrom.getText().toString().trim().equals("") &&
                    !etUploadedTo.getText().toString().trim().equals("") )
            {
                // The upload range is checked only if the decision range passed, because a failing
                // decision range has already returned.
                dateFrom = etUploadedFrom.getText().toString().trim();
                dateTo = etUploadedTo.getText().toString().trim();

                Date dateFromObj = sdf.parse(dateFrom);
                Date dateToObj = sdf.parse(dateTo);

                if(dateFromObj.compareTo(dateToObj) > 0)
                    return false;
            }

        }
        catch (ParseException e)
        {
            // A date that does not match dd-MMM-yyyy counts as an invalid range, so the caller
            // shows its dialog and skips the search.
            e.printStackTrace();
            return false;
        }

        return true;

    }


    /**
     * Posts the reported judgement search and builds a Judgement for each element of
     * data.judgments, storing them in AppHelper.current().judgements. It opens the result screen
     * only when at least one judgement arrived. An empty array, an empty body, "[]" or "{}" shows
     * "No Record found with these filters" instead.
     */
    public final void searchReportedJudgments(String court_name, String year, String case_no, String citation_tag,
                                 String party_name, String decision_from, String decision_to, String uploaded_from, String uploaded_to)
    {
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.show();

        // The list is replaced before the request, so a failed or empty search leaves it empty
        // rather than holding older results.
        AppHelper.current().judgements = new ArrayList<>();

        // api URL
        String url = ActivitySplash.apiBaseUrl + ApiClient.reportedJudgmentApiPath;

        // prepare request params
        Map<String, String> params = new HashMap<>();
        // Every key is always sent. An unset filter goes out as an empty string, not as a missing
        // key.
        params.put("year", year);
        params.put("courtName", court_name);
        params.put("caseNumber", case_no);
        params.put("citationTag", citation_tag);
        params.put("decisionDate0", decision_from);
        params.put("decisionDate1", decision_to);
        // The upload range uses uploadDate and uploadDate1, while the decision range uses
        // decisionDate0 and decisionDate1.
        params.put("uploadDate", uploaded_from);
        params.put("uploadDate1", uploaded_to);
        params.put("partyName", party_name);
        params.put("input_type", AppHelper.signatureHash);


        ApiClient.sendRequest(state.context, Request.Method.POST, url,
                params, null, new ResponseListener()
                {
                    // Same three error branches as the green search. The dialogs have no listener,
                    // so the form stays open with its input intact.
                    @Override
                    public void onError(VolleyError error)
                    {
                        // hide progress bar
                        try
                        {
                            progressDialog.dismiss();

                            if(error instanceof AuthFailureError || error instanceof ParseError)
                            {
                                DialogHelper.getInstance().showOkDialog(state.context,
                                        "Application Error",
                                        "An error has occurred; please try again later.", null, false);
                            }
                            else if(error instanceof NetworkError ||
                                    error instanceof TimeoutError ||
                                    error instanceof NoConnectionError)
                            {
                                DialogHelper.getInstance()
                                        .showOkDialog(state.context,
                                        "Connection Error",
                                        "Please check your internet connection.", null, false);
                            }
                            else
                            {
                                DialogHelper.getInstance().showOkDialog(state.context,
                                        "Application Error",
                                        "An error has occurred; please try again later.", null, false);
                            }

                        }catch (WindowManager.BadTokenException e) {e.printStackTrace();}
                    }

                    @Override
                    public void onSuccess(String response)
                    {
                        // hide progress bar
                        progressDialog.dismiss();

                        if (response != null)
                        {
                            // The trimmed body is checked before any JSON parsing. "", "[]" and
                            // "{}" all mean no match.
                            if( response.trim().equals("") ||
                                    response.trim().equals("[]")
                                    || response.trim().equals("{}"))
                            {
                                DialogHelper.getInstance()
                                        .showOkDialog(state.context,
                                                "No Result",
                                                "No Record found with these filters", null, false);
                            }

                            else
                            {
                                // convert response in JSON object
                                try
                                {
                                    JSONObject object = new JSONObject(response);
                                    JSONArray judArray = null;

                                    // -9 stands for a missing status. Only a status equal to
                                    // STATUS_SUCCESS leads to reading data.judgments.
                                    int status = -9;

                                    if(object.has("status"))
                                        status = object.getInt("status");


                                    String message = "";

                                    if(object.has("message"))
                                        message = object.getString("message");


                                    if(status == ApiClient.STATUS_SUCCESS)
                                    {
                                        // getJSONObject and getJSONArray throw JSONException for a
                                        // missing or wrongly typed data or judgments value. That
                                        // is reported through the generic error dialog in the
                                        // catch.
                                        JSONObject dataObject = object.getJSONObject("data");

                                        judArray = dataObject.getJSONArray("judgments");

                                        // retrieve values
                                        if( judArray != null && judArray.length() > 0 )
                                        {
                                            for( int idx = 0; idx < judArray.length(); idx++ )
                                            {
                                                JSONObject judgObject = judArray.getJSONObject(idx);
                                                // Each array element becomes one Judgement, kept in
                                                // server order.
                                                AppHelper.current().judgements.add(new Judgement(judgObject));
                                            }

                                            // Opened only after the whole array has been read. A
                                            // JSONException partway through skips opening it and
                                            // shows the error dialog.
                                            openReportedJudgementActivity();
                                        }
                                        else
                                        {
                                            // A success status with an empty judgments array gets
                                            // the same message as an empty body.
                                            DialogHelper.getInstance()
                                                    .showOkDialog(state.context,
                                                            "No Result",
                                                            "No Record found with these filters", null, false);
                                        }

                                    }


                                    if(object.has("judgments"))
                                        judArray = object.getJSONArray("judgments");


                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                    // Covers malformed JSON anywhere in the success path,
                                    // including a status that is not an integer.
                                    DialogHelper.getInstance().showOkDialog(state.context,
                                            "Application Error",
                                            "An error has occurred; please try again later.", null, false);
                                }

                            }
                        }
                        else
                            DialogHelper.getInstance().showOkDialog(state.context,
                                    "Error",
                                    "No Response from server", null, false);



                    }
                });
    }


    public final void openReportedJudgementActivity()
    {
        // As with the green bench screen, no extras are passed. The results travel in
        // AppHelper.current().judgements.
        startActivity(new Intent(this, ActivityReportedJudgement.class));
    }


    /**
     * Opens a date picker on today's date, with later dates blocked. It reports the chosen day to
     * the listener as dd-MMM-yyyy text, with an empty second argument. Every date field on both
     * forms goes through it.
     */
    public final void showDatePicker(Context context, final DateSelectListener listener)
    {
        // Today's date is stored in the picker fields each time, so the picker always opens on
        // today and not on the field's current value.
        Calendar calendar = GregorianCalendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthNum, int dayOfMonth)
            {
                // The deprecated Date constructor takes years since 1900 and a zero-based month,
                // which is what DatePicker reports. Picking the 7th of the third month gives
                // monthNum 2 and text such as "07-Mar-" followed by the four-digit year.
                Date dateSelected = new Date(year - 1900, monthNum, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");

                // The formatted text is what the listeners store in the fields and what
                // isDateRangeValid parses later.
                listener.onDateSelected(format.format(dateSelected), "");
            }
        }, pickerYear, pickerMonth, pickerDay);

        // This builds local midnight of today. That is enough to cap the picker at today while
        // still allowing today itself.
        Date currentDate = new Date(pickerYear - 1900, pickerMonth, pickerDay);
        dialog.getDatePicker().setMaxDate(currentDate.getTime());

        dialog.show();
    }



    /**
     * Binds the annotated views and fetches the AppHelper for this activity. onCreate runs it
     * before any view is used, and onResume runs it again.
     */
    public final void setInstances()
    {
        ButterKnife.bind(this);
        // state is replaced on every call, so code that reads state.context after a resume gets
        // the instance fetched then.
        state = AppHelper.getInstance(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The Up arrow enabled in onCreate behaves like the back button. The event is consumed so
        // the superclass does not handle it too.
        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-binds the views and refreshes state whenever the activity comes back to the
        // foreground, for example on returning from a result screen.
        setInstances();
    }



}
