/*
 * Shows the details of the cause-list case held in AppHelper.current().selectedCauseListCase and
 * lets the user follow or unfollow it. onCreate binds the views, has the case model build its
 * field lists and renders each list as a section of label/value rows, hiding sections that have no
 * data. updateFavoriteViews colours the case-number header and sets the follow item from the
 * case's notification type. It runs from both onCreate and onCreateOptionsMenu, because the menu
 * may not exist on the first call. Choosing the follow item posts a favourite request, and a
 * successful reply flips the model's favourite flag and swaps the colours and icon.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ResponseListener;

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

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import layouts.DetailRowBuilder;
import app.listmodel.DetailItem;

import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

public class CauseListCaseDetailActivity extends AppCompatActivity {


    /**
     * The annotated view fields are filled by ButterKnife.bind in setInstances and stay null until
     * then, so setInstances must run before anything touches them.
     */
    @BindView(R.id.rl_case_no)
    public RelativeLayout relativeLayoutCaseNo;

    @BindView(R.id.tv_case_no)
    public TextView textViewCaseNo;

    @BindView(R.id.ll_main_detail)
    public LinearLayout linearLayoutMainDetail;

    @BindView(R.id.ll_court_detail)
    public LinearLayout linearLayoutCourtDetail;


    @BindView(R.id.ll_hearing_status)
    public LinearLayout linearLayoutHearingStatus;


    @BindView(R.id.ll_complainant_advocate)
    public LinearLayout linearLayoutComplainantAdvocate;


    @BindView(R.id.ll_respondant_advocate)
    public LinearLayout linearLayoutRespondantAdvocate;


    /**
     * Set in onCreate from shared AppHelper state and read by every later method, including the
     * menu and favourite callbacks.
     */
    public CauseListCases caseModel;

    /**
     * Replaced by a new dialog on each favourite request. Both response callbacks dismiss it
     * through getProgressDialog.
     */
    public ProgressDialog progressDialog;
    public AppHelper controller;


    /**
     * Each call builds one section: a new LinearLayout prepared by DetailRowBuilder.initSection,
     * then one row per DetailItem in list order, then the section is appended to the given
     * container. The section is added to the container even when the list is empty.
     */
    public void populateLayout(List<DetailItem> listItems, LinearLayout linearLayoutContainer) {
        LinearLayout linearLayoutSection =
                new LinearLayout(AppHelper.current().context);
        DetailRowBuilder.initSection(linearLayoutSection);
        for (int i = 0; i < listItems.size(); i++) {
            DetailRowBuilder.addRow(listItems.get(i).label,
                    listItems.get(i).value,
                    linearLayoutSection);
        }
        // drop the trailing element left after the last row
        if (linearLayoutSection.getChildCount() > 0)
            linearLayoutSection.
                    removeViewAt(linearLayoutSection.
                            getChildCount() - 1);
        linearLayoutContainer.addView(linearLayoutSection);
    }

    /**
     * These static accessors let the anonymous ResponseListener reach the activity's current
     * progress dialog, options menu and controller.
     */
    public static ProgressDialog getProgressDialog(CauseListCaseDetailActivity causeListCaseDetailActivity) {
        return causeListCaseDetailActivity.progressDialog;
    }

    public static Menu getOptionsMenu(CauseListCaseDetailActivity causeListCaseDetailActivity) {
        return causeListCaseDetailActivity.optionsMenu;
    }

    public static AppHelper getController(CauseListCaseDetailActivity causeListCaseDetailActivity) {
        return causeListCaseDetailActivity.controller;
    }

    /**
     * Assigned in onCreateOptionsMenu and null before that, which is why updateFavoriteViews
     * checks it before each use.
     */
    public Menu optionsMenu;

    /**
     * Only the first menu item is changed. The header colour comes from getNotificationType, while
     * the follow toggle in onOptionsItemSelected reads isFavorite.
     */
    public void updateFavoriteViews() {
        // With no stored mobile number the first menu item is hidden and the method returns early,
        // so the header colours are left as they were.
        if (AppHelper.current().prefs.getMobileNumber().equals("")) {
            if (optionsMenu == null) return;
            optionsMenu.getItem(0).setVisible(false);
            return;
        } else {
            if (optionsMenu != null)
                optionsMenu.getItem(0).setVisible(true);
        }

        // The empty icon and light grey headers are set first as defaults, and the
        // notification-type branches below may override them.
        if (optionsMenu != null)
            optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(AppHelper.current().context,
                    R.drawable.empty_favt));

        textViewCaseNo.setBackgroundColor(AppHelper.current().context.getResources().
                getColor(R.color.light_grey));
        relativeLayoutCaseNo.setBackgroundColor(AppHelper.current().context.getResources().
                getColor(R.color.light_grey));
        // A followed case gets the filled icon and green headers with the item visible. Blue and
        // primary types colour the headers and hide the item. Any other type keeps the grey
        // defaults with the item visible and the empty icon.
        if (caseModel.getNotificationType() == ApiClient.NOTIFICATION_FOLLOWED) {

            if (optionsMenu != null) {
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(AppHelper.current().context,
                        R.drawable.favt));
            }
            if (optionsMenu != null) {
                optionsMenu.getItem(0).setVisible(true);
            }
            textViewCaseNo.setBackgroundColor(AppHelper.current().context.getResources().
                    getColor(R.color.light_green));
            relativeLayoutCaseNo.setBackgroundColor(AppHelper.current().context.getResources().
                    getColor(R.color.light_green));

        } else if (caseModel.getNotificationType() == ApiClient.NOTIFICATION_BLUE) {
            textViewCaseNo.setBackgroundColor(AppHelper.current().context.getResources().
                    getColor(R.color.color_blue));
            relativeLayoutCaseNo.setBackgroundColor(AppHelper.current().context.getResources().
                    getColor(R.color.color_blue));
            // The early return skips only the menu change, because the header colours have already
            // been applied.
            if (optionsMenu == null) return;
            optionsMenu.getItem(0).setVisible(false);
        } else if (caseModel.getNotificationType() == ApiClient.NOTIFICATION_PRIMARY) {
            textViewCaseNo.setBackgroundColor(AppHelper.current().context.getResources().getColor(R.color.colorPrimary));
            relativeLayoutCaseNo.setBackgroundColor(AppHelper.current().context.getResources().
                    getColor(R.color.colorPrimary));
            if (optionsMenu == null) return;
            optionsMenu.getItem(0).setVisible(false);

        }
    }

    /**
     * Shows a non-cancellable progress dialog whose text is the message plus "...", for example
     * "Following case...". It then POSTs the mobile number, case number, signature hash and
     * is_favourite to the favourite path.
     */
    public final void sendFavoriteRequest(final String message, boolean isDesiredAddFavorite) {
        progressDialog = new ProgressDialog(CauseListCaseDetailActivity.this);
        progressDialog.setMessage(message + "...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> apiParams = new HashMap<>();
        apiParams.put("mobileno", AppHelper.current().prefs.getMobileNumber());
        apiParams.put("caseno", caseModel.getCaseNo());
        apiParams.put("input_type", AppHelper.signatureHash);

        // is_favourite is sent as text: a desired add gives "1" and a removal gives "0".
        int isFav = 0;
        if (isDesiredAddFavorite) {
            isFav = 1;
        }
        apiParams.put("is_favourite", isFav + "");

        // The reply comes back through the ResponseListener below, and all UI changes for the
        // request happen there.
        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST,
                ActivitySplash.apiBaseUrl + ApiClient.FAVORITE_PATH, apiParams, null,
                new ResponseListener() {
                    @Override
                    public void onSuccess(String jsonString) {
                        try {
                            Log.d("favResponse", jsonString);
                            getProgressDialog(CauseListCaseDetailActivity.this).dismiss();
                            if (jsonString != null) {
                                JSONObject response = new JSONObject(jsonString);
                                // A missing status becomes -9 and a missing message becomes "", so
                                // a reply without a status falls through to the error dialog.
                                int status = response.has("status") ? response.getInt("status") : -9;
                                String message = response.has("message") ? response.getString("message") : "";
                                if (status == ApiClient.STATUS_SUCCESS) {
                                    // On success the unread count from data.notifications_count is
                                    // saved. The local favourite flag is then inverted rather than
                                    // set from isDesiredAddFavorite, and the header colours and
                                    // icon change to match it.
                                    JSONObject responseData = response.getJSONObject("data");
                                    AppHelper.current().prefs.setUnreadCount(responseData.optString("notifications_count"));
                                    if (caseModel.isFavorite()) {
                                        caseModel.setFavorite(false);
                                        textViewCaseNo.setBackgroundColor(AppHelper.current().context.
                                                getResources().getColor(R.color.light_grey));
                                        relativeLayoutCaseNo.setBackgroundColor(AppHelper.current().context.
                                                getResources().getColor(R.color.light_grey));
                                        // The request starts from the menu's follow item, so the
                                        // options menu is already set when this runs.
                                        getOptionsMenu(CauseListCaseDetailActivity.this).getItem(0).
                                                setIcon(ContextCompat.getDrawable(AppHelper.current().context,
                                                        R.drawable.empty_favt));
                                    } else {
                                        caseModel.setFavorite(true);
                                        textViewCaseNo.setBackgroundColor(AppHelper.current().context.
                                                getResources().getColor(R.color.light_green));
                                        relativeLayoutCaseNo.setBackgroundColor(AppHelper.current().context.
                                                getResources().getColor(R.color.light_green));
                                        getOptionsMenu(CauseListCaseDetailActivity.this).getItem(0).
                                                setIcon(ContextCompat.getDrawable(AppHelper.current().context,
                                                        R.drawable.favt));
                                    }
                                } else {
                                    DialogHelper.getInstance().showOkDialog(
                                            getController(CauseListCaseDetailActivity.this).context,
                                            "Error", message, null, false);
                                }
                            } else {
                                DialogHelper.getInstance().showOkDialog(
                                        getController(CauseListCaseDetailActivity.this).context,
                                        "Error", getString(R.string.no_response), null, false);
                            }
                        } catch (Exception e) {
                            // A malformed JSON reply, or a success reply without a data object,
                            // ends up here and shows the same no-response dialog.
                            e.printStackTrace();
                            DialogHelper.getInstance().showOkDialog(
                                    getController(CauseListCaseDetailActivity.this).context,
                                    "Error", getString(R.string.no_response), null, false);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Only BadTokenException is caught, which Android throws when a dialog is
                        // shown after the activity's window is gone, for example when the user
                        // left the screen before the reply arrived.
                        try {
                            getProgressDialog(CauseListCaseDetailActivity.this).dismiss();
                            // Auth failures, parse failures and unrecognised error types all get
                            // the generic application message. Network, timeout and no-connection
                            // errors get the connection message.
                            if (error instanceof AuthFailureError || error instanceof ParseError) {
                                DialogHelper.getInstance().showOkDialog(
                                        getController(CauseListCaseDetailActivity.this).context,
                                        "Application Error", "An error has occurred; please try again later.",
                                        null, false);
                            } else if (error instanceof NetworkError || error instanceof TimeoutError ||
                                    error instanceof NoConnectionError) {
                                DialogHelper.getInstance().showOkDialog(
                                        getController(CauseListCaseDetailActivity.this).context,
                                        "Connection Error", "Please check your internet connection.",
                                        null, false);
                            } else {
                                DialogHelper.getInstance().showOkDialog(
                                        getController(CauseListCaseDetailActivity.this).context,
                                        "Application Error", "An error has occurred; please try again later.",
                                        null, false);
                            }
                        } catch (WindowManager.BadTokenException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setInstances must run right after setContentView, so the bound views exist before any
        // text is set on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_detail);
        setInstances();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The case is taken from shared AppHelper state, not from the intent, so it must be set
        // before this activity starts.
        caseModel = AppHelper.current().selectedCauseListCase;
        // set ui texts

        textViewCaseNo.setText("Case # " + AppHelper.current().formatPath(caseModel.getCaseNo()));

        // populateDetails fills the field lists that the populateLayout calls below read, so it
        // has to come first.
        caseModel.populateDetails();

        populateLayout(caseModel.listFieldsMainDetails, linearLayoutMainDetail);
        populateLayout(caseModel.listFieldsCaseDetails,
                linearLayoutCourtDetail);
        // The hearing section is built only when there is a last hearing date. When the date is
        // "", the section is hidden and never filled.
        if (!caseModel.getLastHearingDate().equals(""))
            populateLayout(caseModel.listFieldsHearingStatus,
                    linearLayoutHearingStatus);
        else
            linearLayoutHearingStatus.setVisibility(View.GONE);
        populateLayout(caseModel.listFieldscomplainantAdvocates,
                linearLayoutComplainantAdvocate);
        populateLayout(caseModel.listFieldsrespondantAdvocatesList,
                linearLayoutRespondantAdvocate);
        // The advocate sections are built first and then hidden when their list is null or empty.
        if (caseModel.listFieldscomplainantAdvocates == null ||
                caseModel.listFieldscomplainantAdvocates.size() == 0)
            linearLayoutComplainantAdvocate.setVisibility(View.GONE);
        if (caseModel.listFieldsrespondantAdvocatesList == null ||
                caseModel.listFieldsrespondantAdvocatesList.size() == 0)
            linearLayoutRespondantAdvocate.setVisibility(View.GONE);

        updateFavoriteViews();
        getIntent().getStringExtra("speech");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_casedetail, menu);
        // The menu is stored before calling updateFavoriteViews, so the icon and visibility can
        // now be applied to it. Returning true displays the menu.
        optionsMenu = menu;
        updateFavoriteViews();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {

            case R.id.action_follow:
                // The requested state is the opposite of the current flag: a followed case is
                // unfollowed, and an unfollowed case is followed.
                if (caseModel.isFavorite()) {
                    sendFavoriteRequest("Un-following case", false);
                } else {
                    sendFavoriteRequest("Following case", true);
                }

                return true;

            // The up arrow, enabled in onCreate, behaves like Back.
            case android.R.id.home:
                onBackPressed();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Creates the controller for this activity and binds the annotated view fields.
     * ButterKnife.bind fills them through the matching _ViewBinding class.
     */
    public final void setInstances() {
        controller = AppHelper.getInstance(this);
        ButterKnife.bind(this);
    }
}
