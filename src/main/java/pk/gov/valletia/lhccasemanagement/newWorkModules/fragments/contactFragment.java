/*
 * Lists contact officers in a RecyclerView and keeps the list in the shared
 * AppHelper.current().contacts, so it outlives the fragment. onCreateView binds the views and
 * calls loadContacts. loadContacts makes sure the shared list exists, builds the recycler over it,
 * and calls fetchContacts only when the list is empty. fetchContacts makes a Volley GET and turns
 * each entry of the reply's "administration" array into an OfficerInfo. It then hands the filled
 * list to the adapter through refreshAdapter and updateAdapter. Failed requests and malformed
 * replies end in an OK dialog instead of a list.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ResponseListener;

import app.casemodel.OfficerInfo;

import java.util.ArrayList;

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
import pk.gov.valletia.lhccasemanagement.adapters.ContactUsAdapter;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;

public class contactFragment extends Fragment {
    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_nothing)
    public TextView textViewNothing;

    public ContactUsAdapter adapter;

    /**
     * Static entry point used from the anonymous ResponseListener; it only forwards to
     * updateAdapter on the given instance.
     */
    public static void refreshAdapter(contactFragment instance) {
        instance.updateAdapter();
    }

    public final void loadContacts() {
        if (null == AppHelper.current().contacts)
            AppHelper.current().contacts = new ArrayList<>();

        setupRecyclerView();

        // An empty list counts as not loaded, so contacts cached from an earlier view are shown
        // without a new request. A fetch that returned zero entries is tried again the next time
        // the view is created.
        if (AppHelper.current().contacts.size() == 0)
            fetchContacts();
    }

    public final void setupRecyclerView() {

        // The layout manager and the adapter use the shared AppHelper context, not the fragment's
        // own context.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(AppHelper.current().context, RecyclerView.VERTICAL, false);

        // Fixed size lets RecyclerView skip measuring itself again when its items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ContactUsAdapter(AppHelper.current().context, AppHelper.current().contacts);
        recyclerView.setAdapter(adapter);
    }
    public final void fetchContacts() {
        // A new list is used so a repeated fetch does not append to earlier results. The adapter
        // keeps the old list until updateAdapter passes it this one. The reply fills the list of
        // its own fetch, so a reply to an earlier fetch does not add to a later one.
        final ArrayList<OfficerInfo> contacts = new ArrayList<>();
        AppHelper.current().contacts = contacts;

        // The endpoint is the splash screen's base URL with the admin API path appended.
        String url = ActivitySplash.imagesBaseUrl + ApiClient.adminApiPath;

        ApiClient.sendJsonRequest(AppHelper.current().context, Request.Method.GET, url, null, new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                // The dialog is picked by Volley error class: auth and server errors first, then
                // network, timeout and no-connection errors, then any other error.
                try {
                    if (error instanceof AuthFailureError || error instanceof ServerError) {
                        DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Application Error", "Unable to load judges, application cannot proceed further", null, false);
                    } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Application Error", "Unable to load registrars, application cannot proceed further", null, false);
                    }
                }
                catch(WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                // A null response is ignored: there is no list update and no dialog.
                if (null != response) {
                    try {
                        JSONObject responseObject = new JSONObject(response);

                        JSONArray adminDetailsArray = null;

                        // A reply without the "administration" key leaves the array null and falls
                        // through to the error dialog below.
                        if (responseObject.has("administration")) {
                            adminDetailsArray = responseObject.getJSONArray("administration");
                        }

                        if (null != adminDetailsArray) {
                            // Entries are appended to this fetch's own list, and the adapter is
                            // refreshed once after the loop rather than once per entry.
                            for (int index = 0; index < adminDetailsArray.length(); index++) {
                                contacts.add(new OfficerInfo(adminDetailsArray.getJSONObject(index)));
                            }
                            refreshAdapter(contactFragment.this);
                        }
                        else {
                            DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Application Error", "Unable to load registrars, application cannot proceed further", null, false);
                        }
                    }
                    catch (JSONException e) {
                        DialogHelper.getInstance().showOkDialog(AppHelper.current().context, "Application Error", "Unable to load registrars, application cannot proceed further", null, false);
                    }
                }
            }
        });
    }

    /**
     * Passes the adapter whichever list is shared at the moment of the call.
     */
    public final void updateAdapter() {
        adapter.updateContacts(AppHelper.current().contacts);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_contact, container, false);
        // Binding must come before loadContacts, because setupRecyclerView uses the bound
        // recyclerView field.
        ButterKnife.bind(this, view);
        loadContacts();

        return view;
    }

}
