/*
 * Shows the user's notifications in a vertical list, fetched from the server on open and again on
 * each swipe-to-refresh. setupViews binds an empty adapter first, fetchNotifications starts a new
 * list and posts the request, and the success callback fills that list, replaces the local
 * notification table, rebinds the adapter and updates the stored unread count. Every reply path
 * stops the refresh spinner, and an empty result shows a dialog that closes the screen.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.NotificationListAdapter;
import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

import com.orm.SugarRecord;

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

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassNotification;

public class NotificationsActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Replaced by bindAdapter on each successful fetch rather than updated in place.
     */
    public NotificationListAdapter adapter;
    public ProgressDialog progressDialog;
    public AppHelper appState;

    /**
     * Reassigned at the start of each fetch; the success callback appends to whichever list is
     * current.
     */
    public List<ClassNotification> notifications;

    @BindView(R.id.swipe_layout) public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        setInstances();
        // API urls are set up before the first fetch, which builds its url from
        // ActivitySplash.apiBaseUrl.
        AppHelper.current().initApiUrls();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Has to run before the fetch so the list has a layout manager and an empty adapter before
        // the reply arrives.
        setupViews();

        fetchNotifications();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume so binding, Sugar setup and appState are refreshed each time
        // the screen returns.
        setInstances();
        super.onResume();
    }

    public final void setInstances() {
        appState = AppHelper.getInstance(this);
        ButterKnife.bind(this);
        com.orm.SugarContext.init(this);
    }

    public void setupViews() {
        // The list is found directly because only the swipe layout is bound by ButterKnife.
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe runs a full fetch, including the blocking progress dialog.
                NotificationsActivity.this.fetchNotifications();
            }
        });

        // Keeps any list already present, so the adapter is never bound to null.
        if (notifications == null) {
            notifications = new ArrayList<>();
        }

        bindAdapter(notifications);
    }

    public final void fetchNotifications() {
        progressDialog = new ProgressDialog(NotificationsActivity.this);
        progressDialog.setMessage("Getting notifications...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A fresh list stops a refresh from appending to old entries; with five shown and five
        // returned, reusing the list would show ten.
        notifications = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        // The number saved by the login screen identifies the user.
        params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
        params.put("lastid", "");
        params.put("type", "0");
        params.put("input_type",AppHelper.signatureHash);

        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, ActivitySplash.apiBaseUrl + ApiClient.notificationsApiPath, params, null, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                try {
                    progressDialog.dismiss();
                    // The swipe spinner is stopped in every path of both callbacks so a failed
                    // refresh does not leave it spinning.
                    swipeRefreshLayout.setRefreshing(false);

                    DialogHelper dialogHelper = DialogHelper.getInstance();
                    if (error instanceof AuthFailureError || error instanceof ParseError) {
                        dialogHelper.showOkDialog(appState.context, "Application Error", "An error has occurred; please try again later.", null, false);
                    } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                        dialogHelper.showOkDialog(appState.context, "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        dialogHelper.showOkDialog(appState.context, "Application Error", "An error has occurred; please try again later.", null, false);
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
                        JSONObject jsonResponse = new JSONObject(response);
                        int status = -9;
                        String message = "";

                        if (jsonResponse.has("status")) {
                            status = jsonResponse.getInt("status");
                        }

                        if (jsonResponse.has("message")) {
                            message = jsonResponse.getString("message");
                        }

                        if (status == ApiClient.STATUS_SUCCESS) {
                            // The success reply holds the array directly under "data"; a missing
                            // key throws and goes to the catch.
                            JSONArray notificationArray = jsonResponse.getJSONArray("data");

                            for (int i = 0; i < notificationArray.length(); i++) {
                                ClassNotification notification = new ClassNotification(notificationArray.getJSONObject(i));
                                notifications.add(notification);
                            }

                            // Empties the local table before saving, so it mirrors exactly this
                            // fetch.
                            SugarRecord.deleteAll(ClassNotification.class);
                            SugarRecord.saveInTx(notifications);

                            bindAdapter(notifications);


                            AppHelper.current().prefs.setHasNewNotifications(false);
                            // The reply's "message" text is what gets stored as the unread count.
                            AppHelper.current().prefs.setUnreadCount(message);

                            // With no items the dialog's OK button finishes the activity.
                            if (notifications.size() == 0) {
                                DialogHelper.getInstance().showOkDialog(appState.context, "Notifications", "You do not have any notifications.", new DialogHelper.DialogClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }, false);
                            }
                        } else {
                            DialogHelper.getInstance().showOkDialog(appState.context, "Error", message, null, false);
                        }
                    } else {
                        // A null reply shows the no-response text.
                        DialogHelper.getInstance().showOkDialog(appState.context, "Error", getString(R.string.no_response), null, false);
                    }

                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(appState.context, "Error", getString(R.string.no_response), null, false);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds a new adapter over the given list each call instead of notifying the old one.
     */
    public final void bindAdapter(List<ClassNotification> notifications) {
        adapter = new NotificationListAdapter(notifications);
        recyclerView.setAdapter(adapter);
    }
}
