/*
 * Provides the shared side-drawer screen. onCreate inflates the drawer layout, binds the toolbar,
 * drawer and navigation view through ButterKnife, installs the toolbar as the action bar and calls
 * setupDrawer. setupDrawer links the toggle, refreshes the session helper, initialises
 * SugarContext and registers this class as the menu listener. A menu selection either starts
 * another screen, opens stored notifications, or goes through a confirmation dialog into logout,
 * which posts the stored mobile number, signature hash and FCM token to the logout endpoint. Every
 * step reads the session field, which onCreate, setBaseInstances and onResume each reassign, and
 * the bound views must exist before any drawer method runs.
 */
package pk.gov.valletia.lhccasemanagement;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiClient;
import app.util.AppHelper;
import app.util.DialogHelper;
import app.util.PrefsStore;

import com.orm.SugarRecord;
import com.orm.SugarContext;

import app.listener.ResponseListener;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONObject;

import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.NotificationsActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.changePasswordActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.contactActivities.ContactActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.myAccountActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassNotification;

/**
 * Base class for activities that use the app's main side navigation drawer.
 *
 * This class centralizes common drawer, toolbar, and session-related behavior so
 * other activities can reuse the same navigation structure.
 */
public class DrawerBaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Application session/helper instance used across activities.
     */
    public AppHelper session;

    /**
     * Side navigation drawer container.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    /**
     * Side navigation menu content.
     */
    @BindView(R.id.nav_view)
    public NavigationView navigationView;

    /**
     * Top toolbar used as the activity action bar.
     */
    @BindView(R.id.app_bar)
    public Toolbar toolbar;

    /**
     * Runs logout at once, skipping the confirmation dialog that confirmLogout shows.
     */
    public static void startLogout(DrawerBaseActivity activity) {
        activity.logout();
    }

    /**
     * Returns the activity's current session field, which onResume and setBaseInstances reassign.
     */
    public static AppHelper getSession(DrawerBaseActivity activity) {
        return activity.session;
    }

    /**
     * Items that open another screen only build an intent here, and it is started after the drawer
     * is toggled. Notifications and logout act immediately and leave the intent null. An unmatched
     * id does nothing except toggle the drawer. Because the item is picked inside an open drawer,
     * toggleDrawer normally closes it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Launch the screen associated with the selected drawer item.
        Intent intent = null;
        int id = menuItem.getItemId();

        if (id == R.id.item_notification) {
            openNotifications();
        } else if (id == R.id.item_contact) {
            intent = new Intent(session.context, ContactActivity.class);
        } else if (id == R.id.item_my_account) {
            intent = new Intent(session.context, myAccountActivity.class);
        } else if (id == R.id.item_change_password) {
            intent = new Intent(session.context, changePasswordActivity.class);
        } else if (id == R.id.item_logout) {
            confirmLogout();
        }

        // Close the drawer after navigation selection.
        toggleDrawer();

        if (intent != null) {
            session.context.startActivity(intent);
        }
        // Unchecking keeps no drawer entry highlighted, and returning true marks the selection as
        // handled.
        menuItem.setChecked(false);
        return true;
    }

    /**
     * Wires drawer state and navigation-view callbacks.
     */
    public final void setupDrawer() {
        // Keep toolbar and drawer in sync for toggle behavior.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Registering the toggle as a listener lets its icon follow drawer slides, and syncState
        // then matches the toolbar icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // The session is refreshed before the listener is registered, because the selection
        // handler reads session.context.
        setBaseInstances();
        navigationView.setNavigationItemSelectedListener(this);
        // The action view of item_version must be a LinearLayout whose first child is a TextView,
        // or setVersionText throws.
        setVersionText(R.id.item_version);
    }

    /**
     * Calls logout API and opens the user type selection screen on success.
     */
    public final void logout() {
        // The dialog is not cancelable, so it blocks the screen until one of the two callbacks
        // below dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(DrawerBaseActivity.this);
        progressDialog.setMessage("Logging out...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        // The body carries the stored mobile number, the app's signature hash and the token saved
        // under "fcm_token", which falls back to an empty string when none is stored.
        params.put("mobileno", AppHelper.current().prefs.getMobileNumber());
        params.put("input_type", AppHelper.signatureHash);
        params.put("key", PrefsStore.getInstance().getString("fcm_token", ""));
        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                try {
                    progressDialog.dismiss();

                    // Auth and server failures get the same generic message as unknown errors, and
                    // only network, timeout and no-connection errors get the connection message. A
                    // BadTokenException raised by showing a dialog over a window that is gone is
                    // caught and only logged.
                    if (error instanceof AuthFailureError || error instanceof ServerError) {
                        DialogHelper.getInstance().showOkDialog(getSession(DrawerBaseActivity.this).context, "Application Error", "An error has occurred; please try again later.", null, false);
                    } else if (error instanceof NetworkError || error instanceof TimeoutError || error instanceof NoConnectionError) {
                        DialogHelper.getInstance().showOkDialog(getSession(DrawerBaseActivity.this).context, "Connection Error", "Please check your internet connection.", null, false);
                    } else {
                        DialogHelper.getInstance().showOkDialog(getSession(DrawerBaseActivity.this).context, "Application Error", "An error has occurred; please try again later.", null, false);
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
                        String message;
                        JSONObject jsonObject = new JSONObject(response);
                        // Absent keys fall back to defaults instead of throwing, so a reply
                        // without a status is compared as -9 and a reply without a message shows
                        // an empty body in the failure dialog.
                        int status = jsonObject.has("status") ? jsonObject.getInt("status") : -9;
                        message = jsonObject.has("message") ? jsonObject.getString("message") : "";
                        if (status == ApiClient.STATUS_SUCCESS) {

                            // On success the stored preferences are cleared, the user-type
                            // selection screen is started, skipSignIn is set on the shared helper,
                            // and this activity is finished so Back does not return to it.
                            AppHelper.current().resetPreferences();

                            Intent intent = new Intent(getSession(DrawerBaseActivity.this).context, ActivitySelectType.class);
                            startActivity(intent);
                            AppHelper.current().skipSignIn = true;
                            finish();
                        } else {
                            DialogHelper.getInstance().showOkDialog(getSession(DrawerBaseActivity.this).context, getString(R.string.cannot_logout), message, null, false);
                        }
                    } else {
                        DialogHelper.getInstance().showOkDialog(getSession(DrawerBaseActivity.this).context, getString(R.string.cannot_logout), "An error has occurred; please try again later.", null, false);
                    }
                } catch (Exception e) {
                    // Any exception here, malformed JSON included, ends in the same cannot-logout
                    // dialog after the stack trace is printed.
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(getSession(DrawerBaseActivity.this).context, getString(R.string.cannot_logout), "An error has occurred; please try again later.", null, false);
                }
            }
        };

        // Posts to the splash screen's base URL joined with the logout path, using the shared
        // helper's context, and the listener above receives the outcome.
        ApiClient.sendRequest(AppHelper.current().context, Request.Method.POST, ActivitySplash.apiBaseUrl + ApiClient.logoutApiPath, params, null, responseListener);
    }

    /**
     * shows logout confirmation dialog before performing API logout.
     */
    public void confirmLogout() {
        try {
            // The dialog is built on the context held by AppHelper.current(). If that context has
            // no live window, the BadTokenException is caught and only logged.
            AlertDialog.Builder builder = new AlertDialog.Builder(AppHelper.current().context);
            builder.setTitle("Sign out");
            builder.setMessage("Are you sure you want to sign out?");
            builder.setPositiveButton("Sign out", new DialogHelper.DialogClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Only the positive button reaches logout, and since the dialog is not
                    // cancelable, Back or an outside tap cannot close it.
                    logout();
                }
            });
            builder.setNegativeButton("Cancel", new DialogHelper.DialogClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens notifications screen or shows empty toast.
     */
    public void openNotifications() {
        // SugarRecord counts the rows stored locally in the ClassNotification table, and the
        // screen opens only when there is at least one.
        if (SugarRecord.count(ClassNotification.class) > 0) {
            startActivity(new Intent(session.context, NotificationsActivity.class));
        } else {
            Toast.makeText(this, "No notifications", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens or closes the drawer based on current state.
     */
    public void toggleDrawer() {
        // closeDrawers closes every drawer in the layout, while the open branch targets only the
        // start-side drawer.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Updates notification badge count shown in side navigation.
     */
    public void setNotificationCount(int count, int itemId) {
        // As with setVersionText, the action view of the notification item must be a LinearLayout
        // whose first child is the badge TextView.
        LinearLayout notificationDrawerItem = (LinearLayout) navigationView.getMenu().findItem(R.id.item_notification).getActionView();
        TextView countText = (TextView) notificationDrawerItem.getChildAt(0);
        // A count of zero or below sets null text, so the badge shows no number, but the
        // background, white text and centring are still applied. For example, 3 shows "3" while 0
        // shows an empty badge.
        countText.setText(count > 0 ? String.valueOf(count) : null);
        countText.setBackgroundDrawable(getResources().getDrawable(R.drawable.notification_count_bg));
        countText.setTextColor(getResources().getColor(R.color.white));
        countText.setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView and come before setSupportActionBar and setupDrawer,
        // since both use the bound toolbar, drawer and navigation view.
        setContentView(R.layout.activity_drawer_base);
        ButterKnife.bind(this);
        session = AppHelper.getInstance(this);
        setTitle("");
        setSupportActionBar(toolbar);
        setupDrawer();
        // The name field sits in the header view at index 0 and shows the stored mobile number as
        // formatted by the session helper.
        TextView textViewName = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tv_name);
        textViewName.setText(session.formatNumber(session.prefs.getMobileNumber()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the activity returns to the foreground, the helper is fetched again with this
        // activity.
        session = AppHelper.getInstance(this);
    }

    /**
     * Sets app version text inside a drawer menu item.
     */
    public final void setVersionText(int menuId) {
        LinearLayout versionDrawerItem = (LinearLayout) navigationView.getMenu().findItem(menuId).getActionView();
        TextView versionView = (TextView) versionDrawerItem.getChildAt(0);
        // The text reads "version " followed by the helper's version name.
        versionView.setText("version " + AppHelper.current().getVersionName());
        versionView.setTextColor(getResources().getColor(R.color.colorPrimary));
        versionView.setGravity(Gravity.CENTER);
    }

    /**
     * Shows/hides notification count badge visibility.
     */
    public void setNotificationCountVisibility(int visibility) {
        LinearLayout notificationDrawerItem = (LinearLayout) navigationView.getMenu().findItem(R.id.item_notification).getActionView();
        TextView countText = (TextView) notificationDrawerItem.getChildAt(0);
        countText.setVisibility(visibility);
    }

    /**
     * Shows all primary drawer menu options.
     */
    public void showDrawerMenuItems() {
        // The navigation view is looked up again rather than taken from the bound field. Only
        // notification, my account, change password and logout are toggled, so contact and version
        // keep their current visibility.
        navigationView = findViewById(R.id.nav_view);
        Menu drawerMenu = navigationView.getMenu();
        drawerMenu.findItem(R.id.item_notification).setVisible(true);
        drawerMenu.findItem(R.id.item_my_account).setVisible(true);
        drawerMenu.findItem(R.id.item_change_password).setVisible(true);
        drawerMenu.findItem(R.id.item_logout).setVisible(true);
    }

    /**
     * Hides primary drawer menu options.
     */
    public void hideDrawerMenuItems() {
        // Hides the same four items that showDrawerMenuItems shows, leaving contact and version as
        // they were.
        navigationView = findViewById(R.id.nav_view);
        Menu drawerMenu = navigationView.getMenu();
        drawerMenu.findItem(R.id.item_notification).setVisible(false);
        drawerMenu.findItem(R.id.item_my_account).setVisible(false);
        drawerMenu.findItem(R.id.item_change_password).setVisible(false);
        drawerMenu.findItem(R.id.item_logout).setVisible(false);
    }

    /**
     * Called from setupDrawer, so during onCreate the session is acquired twice. SugarContext is
     * initialised here with this activity.
     */
    public final void setBaseInstances() {
        session = AppHelper.getInstance(this);
        SugarContext.init(this);
    }

}
