/*
 * Shows a screen with three buttons acting as tabs, each revealing one of three panels while
 * hiding the other two, and fills the contact panel's list with officer entries downloaded as
 * JSON. onCreate binds the views and then selects the first panel. Contacts are only touched when
 * the contact tab is tapped, which runs reloadContacts, then ensureContactsLoaded, then
 * setupRecyclerView and, when the list is empty, fetchContacts. The list lives in
 * AppHelper.current().contacts rather than in the activity, so entries loaded once are reused by
 * later taps and later instances of the screen without a new request.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.contactActivities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.ResponseListener;

import java.util.ArrayList;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.casemodel.OfficerInfo;
import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;
import app.util.ImageZoomListener;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.adapters.ContactUsAdapter;

public class ContactActivity extends AppCompatActivity {
    public AppHelper appHelper;
/**
 * Created anew for each fetch. The request callbacks read this field when they run, so a reply
 * dismisses whichever dialog was created last.
 */
public ProgressDialog progressDialog;
    @BindView(R.id.btn_sahulat)
    public Button buttonSahulat;

    @BindView(R.id.btn_contact)
    public Button buttonContact;

    @BindView(R.id.btn_help)
    public Button buttonHelp;

    @BindView(R.id.ll_sahulat)
    public LinearLayout linearLayoutSahulat;

    @BindView(R.id.ll_contact)
    public LinearLayout linearLayoutContact;

    @BindView(R.id.ll_help)
    public LinearLayout linearLayoutHelp;

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_nothing)
    public TextView textViewNothing;

    /**
     * Replaced on every setupRecyclerView call, so setAdapterData always updates the adapter
     * attached most recently.
     */
    public ContactUsAdapter contactAdapter;

    public final void setupExtras() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setInstances, because binding looks up the views inside
        // it.
        setContentView(R.layout.activity_contact);

        setInstances();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Needs the bound buttons and panels, so it runs after setInstances. It starts the screen
        // on the first panel without loading any contacts.
        sahulatClicked();

        setupExtras();
        // Looks up R.id.imageView in the content view, so it also depends on setContentView having
        // run.
        setImageTouchListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives with this id and is treated like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All three click handlers follow one pattern: the tapped button gets a colorPrimary
     * background with white text, and the other two get a white background with black text. Only
     * the tapped button's panel is VISIBLE, and GONE panels take no layout space.
     */
    @OnClick(R.id.btn_sahulat)
    public void sahulatClicked() {
        buttonSahulat.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonSahulat.setTextColor(getResources().getColor(R.color.white));

        buttonContact.setBackgroundColor(getResources().getColor(R.color.white));
        buttonContact.setTextColor(getResources().getColor(R.color.black));

        buttonHelp.setBackgroundColor(getResources().getColor(R.color.white));
        buttonHelp.setTextColor(getResources().getColor(R.color.black));

        linearLayoutSahulat.setVisibility(View.VISIBLE);
        linearLayoutContact.setVisibility(View.GONE);
        linearLayoutHelp.setVisibility(View.GONE);

    }

    @OnClick(R.id.btn_contact)
    public void contactClicked() {
        buttonSahulat.setBackgroundColor(getResources().getColor(R.color.white));
        buttonSahulat.setTextColor(getResources().getColor(R.color.black));

        buttonContact.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonContact.setTextColor(getResources().getColor(R.color.white));

        buttonHelp.setBackgroundColor(getResources().getColor(R.color.white));
        buttonHelp.setTextColor(getResources().getColor(R.color.black));

        linearLayoutSahulat.setVisibility(View.GONE);
        linearLayoutContact.setVisibility(View.VISIBLE);
        linearLayoutHelp.setVisibility(View.GONE);

        // Runs on every tap of the contact tab, not only the first, so the list view and its
        // adapter are rebuilt each time.
        reloadContacts();
    }

    @OnClick(R.id.btn_help)
    public void helpClicked() {
        buttonSahulat.setBackgroundColor(getResources().getColor(R.color.white));
        buttonSahulat.setTextColor(getResources().getColor(R.color.black));

        buttonContact.setBackgroundColor(getResources().getColor(R.color.white));
        buttonContact.setTextColor(getResources().getColor(R.color.black));

        buttonHelp.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        buttonHelp.setTextColor(getResources().getColor(R.color.white));

        linearLayoutSahulat.setVisibility(View.GONE);
        linearLayoutContact.setVisibility(View.GONE);
        linearLayoutHelp.setVisibility(View.VISIBLE);

    }

    public final void setInstances() {
        appHelper = AppHelper.getInstance(this);
        // Fills the @BindView fields and attaches the @OnClick handlers for the current content
        // view.
        ButterKnife.bind(this);
    }

    /**
     * Every call builds a new adapter over the shared list, but a request goes out only while that
     * list is empty. Example: the first tap finds size 0 and fetches; once a reply has added 12
     * entries, later taps show those 12 with no request. A reply whose array was empty leaves size
     * 0, so the next tap fetches again.
     */
    public final void ensureContactsLoaded() {

        // ensure array list exists
        if (AppHelper.current().contacts == null) {
            AppHelper.current().contacts = new ArrayList<>();
        }

        // initiate recycler view for new data
        setupRecyclerView();

        // here, fetch contacts from backend
        if (AppHelper.current().contacts.size() == 0) {
            fetchContacts();
        }
    }

    public final void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppHelper.current().context, LinearLayoutManager.VERTICAL, false);
        // Tells RecyclerView that content changes do not alter its own size, letting it skip a
        // full relayout when the adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets the shared list as it is now. fetchContacts swaps in a new list
        // afterwards, and setAdapterData passes that one on.
        this.contactAdapter = new ContactUsAdapter(AppHelper.current().context, AppHelper.current().contacts);
        recyclerView.setAdapter(contactAdapter);
    }

    /**
     * Shows a blocking dialog, replaces the shared list with an empty one and sends a GET with no
     * body to imagesBaseUrl plus adminApiPath. The callbacks either fill that list and refresh the
     * adapter or show an error dialog.
     */
    public final void fetchContacts() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Contacts...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A fresh list means rows from an earlier response are never duplicated. The adapter keeps
        // the previous list until setAdapterData runs. The response fills the list of its own
        // fetch, so a reply to a fetch made before the screen was recreated adds nothing here.
        final ArrayList<OfficerInfo> fetched = new ArrayList<>();
        AppHelper.current().contacts = fetched;
        ApiClient.sendJsonRequest(
                AppHelper.current().context,
                Request.Method.GET,
                ActivitySplash.imagesBaseUrl + ApiClient.adminApiPath,
                null,
                new ResponseListener() {
                    @Override
                    public void onError(VolleyError requestError) {
                        // Closed before any error dialog is shown, whatever kind of failure
                        // arrived.
                        progressDialog.dismiss();
                        // the dialog cannot be shown once the activity window is gone
                        try {
                            // Auth and server failures get one application-error message, and
                            // network, timeout and no-connection failures get the connection
                            // message. Any other VolleyError gets a second application-error
                            // message.
                            if (requestError instanceof AuthFailureError || requestError instanceof ServerError) {
                                DialogHelper.getInstance().showOkDialog(
                                        AppHelper.current().context,
                                        "Application Error",
                                        "Unable to load judges, application cannot proceed further",
                                        null,
                                        false);
                            } else if (requestError instanceof NetworkError ||
                                    requestError instanceof TimeoutError ||
                                    requestError instanceof NoConnectionError) {
                                DialogHelper.getInstance().showOkDialog(
                                        AppHelper.current().context,
                                        "Connection Error",
                                        "Please check your internet connection.",
                                        null,
                                        false);
                            } else {
                                DialogHelper.getInstance().showOkDialog(
                                        AppHelper.current().context,
                                        "Application Error",
                                        "Unable to load registrars, application cannot proceed further",
                                        null,
                                        false);
                            }

                        } catch (WindowManager.BadTokenException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {
                            try {
                                JSONObject json = new JSONObject(response);
                                JSONArray contacts = null;


                                // A body without the administration key leaves contacts null and
                                // goes to the error dialog below. An empty array takes the success
                                // path and shows an empty list.
                                if (json.has("administration")) {
                                    contacts = json.getJSONArray("administration");
                                }

                                if (contacts != null) {

                                    for (int i = 0; i < contacts.length(); ++i) {
                                        // An element that is not a JSON object throws
                                        // JSONException, and the catch below shows an error. Rows
                                        // added before it stay in the shared list, so later taps
                                        // see a non-zero size and skip the fetch.
                                        fetched.add(new OfficerInfo(contacts.getJSONObject(i)));
                                    }

                                    // Pushes the shared list into the current adapter. That list
                                    // is this fetch's own list unless a newer fetch has replaced
                                    // it.
                                    setAdapterData();
                                } else {
                                    DialogHelper.getInstance().showOkDialog(
                                            AppHelper.current().context,
                                            "Application Error",
                                            "Unable to load registrars, application cannot proceed further",
                                            null,
                                            false);
                                }
                                // Reached after either branch above, so the dialog closes whether
                                // the entries loaded or the key was missing.
                                progressDialog.dismiss();
                            } catch (JSONException e) {
                                DialogHelper.getInstance().showOkDialog(
                                        AppHelper.current().context,
                                        "Application Error",
                                        "Unable to load registrars, application cannot proceed further",
                                        null,
                                        false);
                                progressDialog.dismiss();
                            }
                        }
                    }
                }
        );

    }

    /**
     * Reads the shared list at call time instead of taking an argument, so it reflects whichever
     * fetch last replaced it.
     */
    public final void setAdapterData() {
        contactAdapter.updateContacts(AppHelper.current().contacts);
    }

    /**
     * Does not clear the cached list, so a populated list is shown again without a request.
     */
    public final void reloadContacts() {
        ensureContactsLoaded();
    }

    public final void setImageTouchListener() {
        ImageView imageView = findViewById(R.id.imageView);
        // Zoom handling for the image is left entirely to ImageZoomListener's touch callbacks.
        imageView.setOnTouchListener(new ImageZoomListener());
    }
}
