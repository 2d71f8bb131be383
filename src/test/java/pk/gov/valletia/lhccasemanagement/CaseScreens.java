package pk.gov.valletia.lhccasemanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.adapter.CaseListAdapter;
import app.util.AppHelper;
import preferences.NotificationPrefs;

/** Steps the cause-list and case tests share: the home screen's tiles, a user signed in, list rows. */
class CaseScreens {

    /** Opens the home screen with the server addresses set (as the splash sets them), taps a tile; gives the screen it starts. */
    static Intent tapHomeTile(int position) {
        ActivityController<ActivitySelectType> controller = Robolectric.buildActivity(ActivitySelectType.class).create();
        AppHelper.current().initApiUrls();
        ActivitySelectType home = controller.start().resume().visible().get();
        RecyclerView grid = home.findViewById(R.id.rv_types);
        layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Stores what sign-in stores for this user. */
    static void signIn(String mobileNo) {
        NotificationPrefs prefs = new NotificationPrefs(RuntimeEnvironment.getApplication());
        prefs.setLoggedIn(true);
        prefs.saveMobileNo(mobileNo);
    }

    /** The texts shown by the list's rows, all rows laid out. */
    static String rows(RecyclerView list) {
        layOut(list);
        return AppTestBase.texts(list);
    }

    /** Taps a view; its debouncing click listener takes the next tap only once the looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 20000);
    }

    /** Taps row position of the list and gives the screen that a reply then starts. */
    static Intent tapRow(Activity activity, RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        CaseListAdapter adapter = (CaseListAdapter) list.getAdapter();
        AppTestBase.waitFor(() -> !adapter.progressDialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
