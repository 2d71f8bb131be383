/*
 * Lets the user pick a week and choose bench or seat, then asks the server for the matching roster
 * and opens its PDF in another app. onCreate binds views, starts fetchWeekDates and fills the
 * spinner at once from AppHelper; when the dates arrive they are stored in AppHelper and
 * initWeekSelection refills the spinner. The PDF button calls viewPDFClicked, which turns the
 * spinner position and checked radio button into the week and bench query values for
 * loadRosterPdf. The week labels shown and the values sent are parallel arrays kept in AppHelper,
 * so the same index picks both.
 */
package pk.gov.valletia.lhccasemanagement.actRosterSittings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.ResponseListener;

import com.orm.SugarContext;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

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

public class ActivityRosterSittings extends AppCompatActivity {

    @BindView(R.id.sp_week)
    public Spinner spinnerWeek;

    @BindView(R.id.rg_bench)
    public RadioGroup radioGroupBench;

    @BindView(R.id.rb_bench)
    public RadioButton radioButtonBench;

    @BindView(R.id.rb_seat)
    public RadioButton radioButtonSeat;

    /**
     * Copy of settings.weekValues taken in initWeekSelection; index i holds the value sent for the
     * label shown at spinner position i.
     */
    public String[] weekValues;

    @BindView(R.id.btn_view_pdf)
    public Button buttonViewPDF;


    public AppHelper settings;
    public ProgressDialog progressDialog;

    /**
     * Requests the roster entry for one week and bench and, on success, opens the PDF URL of the
     * first record through an ACTION_VIEW intent; each failure path ends in an OK dialog.
     */
    public final void loadRosterPdf(String week, String bench) {
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.show();
        String url = ActivitySplash.imagesBaseUrl+ ApiClient.rosterApiPath+"week=" + week + "&bench=" + bench;
        // Only spaces are encoded, so a bench label such as "A B" is sent as "A%20B"; other
        // characters pass unchanged.
        url = url.replace(" ", "%20");
        ApiClient.sendJsonRequest(settings.context, Request.Method.GET, url, null, new ResponseListener() {

            @Override
            public void onError(VolleyError error) {

                try {
                    progressDialog.dismiss();
                    // Auth and server errors show a generic error, network, timeout and
                    // no-connection errors ask the user to check the connection, and anything else
                    // falls back to the generic message.
                    if (error instanceof AuthFailureError || error instanceof ServerError) {
                        DialogHelper.getInstance().showOkDialog(settings.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(settings.context, "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(settings.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    }
                } catch (WindowManager.BadTokenException exception) {
                    exception.printStackTrace();
                }

            }

            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                if (response != null) {
                    // Blank text, an empty array or an empty object means no roster matched, which
                    // the else branch below reports as No Result.
                    if (!response.trim().equals("") && !response.trim().equals("[]") && !response.trim().equals("{}")) {
                        try {

                            String pdf = "";
                            JSONArray records = new JSONArray(response);
                            // Catches arrays such as "[ ]" that pass the string checks above yet
                            // hold no records.
                            if(records.length()==0)
                            {
                                DialogHelper.getInstance().showOkDialog(settings.context, "No Result", "No Record found with these filters", null, false);

                            }
                            else {
                                // Only the first record is used; pdf_file holds a path that is
                                // appended to the same base URL used for the request.
                                JSONObject object = records.getJSONObject(0);

                                if (object.has("pdf_file"))
                                    pdf = ActivitySplash.imagesBaseUrl + object.getString("pdf_file");

                                // Let an external viewer open the roster PDF
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(pdf));
                                    startActivity(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    DialogHelper.getInstance().showOkDialog(settings.context, "Application Error", "Unable to open the PDF.", null, false);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogHelper.getInstance().showOkDialog(settings.context, "Application Error", "An error has occurred; please try again later.", null, false);

                        }
                    } else
                        DialogHelper.getInstance().showOkDialog(settings.context, "No Result", "No Record found with these filters", null, false);
                } else
                    DialogHelper.getInstance().showOkDialog(settings.context, "Error", "No Response from server", null, false);
            }
        });
    }

    /**
     * Copies the week values from AppHelper, resets the choice to seat and rebuilds the spinner; a
     * null array is replaced by an empty one so the length check in viewPDFClicked still works
     * before any dates load.
     */
    public final void initWeekSelection() {
        if (settings.weekValues == null) settings.weekValues = new String[0];

        weekValues = settings.weekValues;
        radioButtonSeat.setChecked(true);

        populateWeekSpinner();
    }

    public final void fetchWeekDates() {
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.show();
        // Requests the roster_setting date list; the reply is read as an object whose
        // diary_objection_date array holds the weeks.
        String url = ActivitySplash.imagesBaseUrl + ApiClient.dateApiPath + "roster_setting";
        ApiClient.sendJsonRequest(ActivityRosterSittings.this, Request.Method.GET, url, null, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {

                try {
                    progressDialog.dismiss();
                    if (error instanceof AuthFailureError || error instanceof ServerError)
                        DialogHelper.getInstance().showOkDialog(settings.context, "Application Error", "Unable to load dates.", null, false);
                    else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError)
                        DialogHelper.getInstance().showOkDialog(settings.context, "Connection Error", "Please check your internet connection.", null, false);
                    else
                        DialogHelper.getInstance().showOkDialog(settings.context, "Application Error", "Unable to load dates.", null, false);
                } catch (WindowManager.BadTokenException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {

                if (response == null) return;
                try {
                    JSONObject res = new JSONObject(response);
                    JSONArray date = null;
                    if (res.has("diary_objection_date"))
                        date = res.getJSONArray("diary_objection_date");

                    if (date != null) {
                        // Both arrays are rebuilt with the same length and filled at the same
                        // index, which keeps labels and values aligned; a missing display_date or
                        // date becomes an empty string.
                        settings.weekLabels = new String[date.length()];
                        settings.weekValues = new String[date.length()];
                        for (int i = 0; i < date.length(); i++) {
                            JSONObject obj = date.getJSONObject(i);
                            String lbl;
                            String val;

                            if (obj.has("display_date"))
                                lbl = obj.getString("display_date");
                            else
                                lbl = "";

                            if (obj.has("date"))
                                val = obj.getString("date");
                            else
                                val = "";

                            settings.weekLabels[i] = lbl;
                            settings.weekValues[i] = val;
                        }

                        // Refills the spinner from the new arrays before the dialog closes; this
                        // also resets the bench choice to seat.
                        initWeekSelection();
                        progressDialog.dismiss();

                    } else {
                        progressDialog.dismiss();
                        DialogHelper.getInstance().showOkDialog(settings.context, "Application Error", "Unable to load dates.", null, false);
                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    DialogHelper.getInstance().showOkDialog(settings.context, "Application Error", "Unable to load dates.", null, false);
                }

            }
        });
    }

    public void populateWeekSpinner() {
        // A null array becomes empty so the adapter is always built from an array, just with no
        // items.
        if (settings.weekLabels == null) settings.weekLabels = new String[0];

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, settings.weekLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWeek.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roster_sittings);
        setInstances();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Roster of Sittings");
        // The progress dialog is created before fetchWeekDates, which shows it straight away.
        progressDialog=new ProgressDialog(settings.context);
        fetchWeekDates();
        // Runs before the date request answers, so the spinner first shows whatever week labels
        // AppHelper holds at this point, which may be none.
        initWeekSelection();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setInstances() {
        // Must run first: settings is used by everything after it, and ButterKnife.bind needs the
        // layout set by setContentView.
        settings=AppHelper.getInstance(this);
        ButterKnife.bind(this);
        // Sets up the Sugar ORM database for this context.
        SugarContext.init(this);
    }

    @OnClick(R.id.btn_view_pdf)
    public void viewPDFClicked() {

        // An empty spinner reports position -1, and the length check also stops an index past
        // weekValues, so the click does nothing in either case.
        if (spinnerWeek.getSelectedItemPosition() >= 0 && spinnerWeek.getSelectedItemPosition() < weekValues.length) {
            String week = weekValues[spinnerWeek.getSelectedItemPosition()];
            // The visible text of the checked radio button is sent as the bench value; any state
            // other than the bench button being checked sends the seat text.
            String bench = radioGroupBench.getCheckedRadioButtonId() == radioButtonBench.getId() ? radioButtonBench.getText().toString() : radioButtonSeat.getText().toString();

            loadRosterPdf(week, bench);
        }
    }
}
