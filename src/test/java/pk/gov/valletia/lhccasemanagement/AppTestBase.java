/*
 * Sets up every screen test. Before each test it starts the court server at the URL the app builds
 * and resets its data, drops the AppHelper instance, gives the installed package a signature, and
 * turns ButterKnife clicks back on. The static helpers then drive Robolectric by pumping the main
 * looper until server replies have arrived, reading and pressing the latest dialog, and building
 * home from a chosen state. They always idle the main thread after each action, so that every
 * assertion sees the posted work finished.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.ApiClient;
import app.util.AppHelper;
import butterknife.internal.DebouncingOnClickListener;
import preferences.NotificationPrefs;
import standin.CourtServer;

/**
 * Every test runs against the stand-in court server at the address the app itself reads
 * (native-lib, LHC_BASE_URL), with the sample data as it ships and no screen left over. The app is
 * installed signed, as on a device, since every request sends the signature's hash.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Started again for every test; subclasses edit its data, such as removing roster, to steer
     * the replies.
     */
    protected CourtServer court;

    @Before
    public void startCourt() throws Exception {
        // start() is given the same URL the app builds, and reset() then restores the sample data
        // that an earlier test may have changed.
        court = CourtServer.start(ActivitySplash.newAPIsURL());
        court.reset();
        // Clearing the static instance drops any helper that an earlier test left behind.
        AppHelper.instance = null;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[] {new Signature("0a1b2c3d")};
        // ButterKnife's click debouncer is static and re-enabled by a posted message, which an
        // earlier test may have left unrun: then no bound click would reach its method.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
    }

    /** Runs the steps while the server refuses the requests to path: a status and a message, no "data". */
    public void whileRefused(String path, Runnable steps) {
        // The previous route is kept so that the finally block puts it back even when the steps
        // throw.
        CourtServer.Route route = court.routes.get(path);
        court.route(path, request -> CourtServer.status(ApiClient.STATUS_ZERO, "Please try again later."));
        try {
            steps.run();
        } finally {
            court.route(path, route);
        }
    }

    /** Runs the main looper until the condition holds: replies come back from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds. The 5 ms sleeps let other threads deliver their replies, and
        // the condition is checked before each idle.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle after the condition holds runs whatever the awaited reply posted next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts (title, message, buttons) of the dialog shown last, joined by newlines. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so an empty string means no dialog is showing.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Collects only shown text views, depth first. For example, a title, a message and two
        // buttons give four lines, each ending in a newline.
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog shown last. */
    public static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The AndroidX and framework AlertDialog classes have separate getButton methods, so both
        // are handled; any other dialog type fails the cast.
        Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home as the splash leaves it (the addresses set), a tile tapped: gives the intent it sends. */
    public static Intent tapHomeTile(int position) {
        Activity home = Robolectric.buildActivity(ActivitySelectType.class).setup().get();
        // initApiUrls sets the addresses that the splash would set, since home is built here
        // without going through it.
        AppHelper.getInstance(home).initApiUrls();
        RecyclerView tiles = home.findViewById(R.id.rv_types);
        // Laid out first, because a view holder for a position exists only once its row has been
        // laid out.
        layOut(tiles);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The intent is read from home itself and is not started; callers pass it to the screen
        // they build.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps a view and lets the main thread run, as between a user's taps: a bound view takes no second tap before. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores what sign-in stores for this user. */
    public static void signIn(String mobileNo) {
        NotificationPrefs prefs = new NotificationPrefs(RuntimeEnvironment.getApplication());
        // Only the logged-in flag and the mobile number are stored; tests that need a name add a
        // profile separately.
        prefs.setLoggedIn(true);
        prefs.saveMobileNo(mobileNo);
    }

    /** Lays the view out on a tall screen, so that a list has all its rows. */
    public static void layOut(View view) {
        // Exactly 480 wide and 20000 tall, so a list has room to lay out every row.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 20000);
    }
}
