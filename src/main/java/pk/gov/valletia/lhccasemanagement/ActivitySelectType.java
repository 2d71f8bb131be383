/*
 * Home screen inside the navigation drawer: it puts its content into the inherited drawer layout
 * and hosts the type-selection fragment. It shows either a signed-in user strip with a
 * notification badge or a sign-in link. On create it sets up the helpers and wires the drawer
 * icon, then setupViews uses stored preferences to decide whether to show user data, open
 * verification or prompt for sign-in. onResume refreshes the unread badge for signed-in users, and
 * the bell, badge and sign-in taps each start another activity.
 */
package pk.gov.valletia.lhccasemanagement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.orm.SugarRecord;
import com.orm.SugarContext;

import pk.gov.valletia.lhccasemanagement.fragment.FragmentSelectType;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.LoginActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.NotificationsActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.VerifyActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;

import app.util.AppHelper;
import app.util.DialogHelper;

public class ActivitySelectType extends DrawerBaseActivity {

    public ImageView notificationIcon;
    public TextView notificationCount;
    public AppHelper appState;
    public RelativeLayout notificationLayout;
    public Toolbar toolbar;
    public LinearLayout llUserInfo;
    public TextView tvName;
    public TextView tvMobile;
    public TextView tvSignIn;
    public ImageView ivDrawer;
    /**
     * Stays empty unless a stored profile exists; updateUserSection uses it to decide whether the
     * name and separator show.
     */
    public String userName = "";
    public TextView tvPipe;

    /**
     * Called on every create and resume so the helper and the Sugar ORM context are set before
     * setupViews reads the profile table.
     */
    private void setInstances() {
        appState = AppHelper.getInstance(this);
        SugarContext.init(ActivitySelectType.this);
    }

    @Override
    public void openNotifications() {
        startActivity(new Intent(appState.context, NotificationsActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it reach the
        // default handling.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View activityView = inflater.inflate(R.layout.activity_select_type, null, false);
        // Index 0 puts the screen content first in the drawer layout, where DrawerLayout expects
        // its main content, ahead of the drawer panels.
        drawerLayout.addView(activityView, 0);
        setInstances();
        setTitle("");
        AppHelper.current();
        AppHelper.hideKeyboard(ActivitySelectType.this);
        setSupportActionBar(toolbar);
        ImageView ivDrawer = findViewById(R.id.iv_drawer);
        ivDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDrawerIconClick();
            }
        });
        setupViews();


        // A caller can ask for notifications to open straight away; this runs after setupViews, so
        // the home screen is already built beneath it.
        boolean openNotificationActivity = getIntent().getBooleanExtra("openNotificationActivity", false);
        if (openNotificationActivity) {
            startActivity(new Intent(appState.context, NotificationsActivity.class));
        }
    }

    @Override
    public void onResume() {
        setInstances();
        AppHelper.current();
        AppHelper.hideKeyboard(ActivitySelectType.this);
        // Refreshed on every return so that counts changed elsewhere appear; for signed-out users
        // the badge stays hidden by updateUserSection.
        if (AppHelper.current().prefs.isLoggedIn()) {
            updateNotificationBadge();
        }
        super.onResume();
    }

    public void showSignInDialog() {
        // The positive choice opens the login screen; the negative one only dismisses the dialog.
        DialogHelper.getInstance().showConfirmDialog(AppHelper.current().context, "Sign in", "Would you like to sign in?", new DialogHelper.DialogClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int btnId) {
                Intent intent = new Intent(appState.context, LoginActivity.class);
                AppHelper.current().context.startActivity(intent);
            }
        }, new DialogHelper.DialogClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int btnId) {
                dialog.dismiss();
            }
        }, false);
    }

    public final void updateNotificationBadge() {
        // An empty count string leaves the badge as it was. Example: "150" shows "99+" and passes
        // 150 to setNotificationCount, "7" shows "7", and "0" hides the badge and passes 0.
        String countStr = AppHelper.current().prefs.getUnreadCount();
        if (countStr.length() > 0) {
            long notificationCount = Long.parseLong(countStr);
            if (notificationCount > 0) {
                this.notificationCount.setVisibility(View.VISIBLE);
                setNotificationCountVisibility(View.VISIBLE);
                // The text is set to the full number first, then replaced with "99+" when the
                // count is above 99.
                this.notificationCount.setText("" + notificationCount);
                if (notificationCount > 99) {
                    this.notificationCount.setText("99+");
                }
                setNotificationCount((int) notificationCount, R.color.red);
            } else {
                this.notificationCount.setVisibility(View.GONE);
                setNotificationCount(0, R.color.red);
                setNotificationCountVisibility(View.GONE);

            }
        }
    }

    public void onDrawerIconClick() {
        toggleDrawer();
    }


    public final void setupViews() {
        notificationLayout = findViewById(R.id.rl_notification);
        ivDrawer = findViewById(R.id.iv_drawer);
        notificationIcon = findViewById(R.id.iv_notification);
        notificationCount = findViewById(R.id.tv_notification_count);
        tvSignIn = findViewById(R.id.tv_signin);
        tvName = findViewById(R.id.tv_user_name);
        tvMobile = findViewById(R.id.tv_user_mobile_no);
        tvPipe = findViewById(R.id.tv_pipe);
        llUserInfo = findViewById(R.id.ll_user_info);


        // Signed-in users see their formatted mobile number and, when at least one ClassProfile
        // row is stored, the name from the first row listAll returns.
        if (AppHelper.current().prefs.isLoggedIn()) {
            tvMobile.setText(AppHelper.current().formatNumber(AppHelper.current().prefs.getMobileNumber()));
            if (SugarRecord.count(ClassProfile.class) > 0) {
                userName = SugarRecord.listAll(ClassProfile.class).get(0).getName();
                tvName.setText(userName);
            }
            updateUserSection(true);
            showDrawerMenuItems();
        } else {
            updateUserSection(false);
            hideDrawerMenuItems();
            // For signed-out users, a pending verification opens the verify screen. Otherwise a
            // set skipSignIn flag is consumed and suppresses the prompt this once. Without the
            // flag, the sign-in dialog shows.
            if (AppHelper.current().prefs.isVerificationRequired()) {
                openVerify();
            } else {
                if (AppHelper.current().skipSignIn) {
                    AppHelper.current().skipSignIn = false;
                } else {
                    showSignInDialog();
                }
            }
        }

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNotifications();
            }
        });
        notificationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNotifications();
            }
        });

        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLogin();
            }
        });

        // Added in a new transaction each time setupViews runs, which in this class happens from
        // onCreate.
        pk.gov.valletia.lhccasemanagement.fragment.FragmentSelectType fragmentSelectType = new pk.gov.valletia.lhccasemanagement.fragment.FragmentSelectType();
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.add(R.id.frame_container, fragmentSelectType);
        fragmentManager.commit();

    }

    public final void updateUserSection(boolean signedIn) {
        if (signedIn) {
            notificationIcon.setVisibility(View.VISIBLE);
            tvMobile.setVisibility(View.VISIBLE);
            // userName must be filled before this runs; setupViews sets it before calling here.
            if (userName.length() > 0) {
                tvName.setVisibility(View.VISIBLE);
                tvPipe.setVisibility(View.VISIBLE);
            } else {
                tvName.setVisibility(View.GONE);
                tvPipe.setVisibility(View.GONE);
            }

            tvSignIn.setVisibility(View.GONE);
            updateNotificationBadge();
        } else {
            notificationIcon.setVisibility(View.GONE);
            tvMobile.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvPipe.setVisibility(View.GONE);
            // The signed-out view hides every user element, including the count, and shows only
            // the sign-in link.
            notificationCount.setVisibility(View.GONE);
            tvSignIn.setVisibility(View.VISIBLE);
        }
    }

    public void openVerify() {
        startActivity(new Intent(appState.context, VerifyActivity.class));
    }

    public void openLogin() {
        startActivity(new Intent(appState.context, LoginActivity.class));
    }
}
