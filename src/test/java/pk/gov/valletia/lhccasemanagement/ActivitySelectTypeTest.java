/*
 * Tests the home screen's tiles and header for a signed-out and a signed-in user. The helpers
 * build home from the intent the splash produces and tap every tile in turn. For each tile they
 * record the started activity, or the text of the sign-in dialog when that is shown instead. The
 * header views and the drawer's notification badge are then read. The unread count is kept in
 * NotificationPrefs and is read again each time home resumes.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import preferences.NotificationPrefs;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;

public class ActivitySelectTypeTest extends AppTestBase {

    /**
     * Builds a new NotificationPrefs over the application context on each call; the assertions
     * rely on values set through it being the ones the screens read.
     */
    static NotificationPrefs prefs() {
        return new NotificationPrefs(RuntimeEnvironment.getApplication());
    }

    /** What the sign-in screen stores for a signed-in user, with a profile and 150 unread. */
    static void signInWithProfile(String mobileNo) {
        signIn(mobileNo);
        prefs().setUnreadCount("150");
        ClassProfile profile = new ClassProfile();
        profile.setName("Ayesha Khan");
        profile.save();
    }

    /** Home as the splash opens it; the sign-in prompt, if any, is put away. */
    static ActivityController<ActivitySelectType> home() {
        Intent home = ActivitySplashTest.launch();
        // setup() runs create, start and resume, so any prompt the screen opens is already showing
        // when it returns.
        ActivityController<ActivitySelectType> controller = Robolectric.buildActivity(ActivitySelectType.class, home).setup();
        if (!dialogText().isEmpty()) {
            clickDialogButton(DialogInterface.BUTTON_POSITIVE); // Maybe Later
        }
        return controller;
    }

    /** Taps each tile; gives the screen each one opens (with the extras they read), or the dialog it shows. */
    static List<String> tapTiles(ActivitySelectType home) {
        RecyclerView tiles = home.findViewById(R.id.rv_types);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
            // relies on every tile fitting in the window.
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // No started activity means the tile showed the sign-in dialog. Its text is recorded,
            // and its Sign in button then starts the login screen, which is recorded as the tile's
            // screen.
            if (next == null) {
                opened.add(dialogText());
                clickDialogButton(DialogInterface.BUTTON_POSITIVE); // Sign in
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            String screen = next.getComponent().getShortClassName();
            if (next.hasExtra("img")) {
                // Image-viewer tiles carry img and sub extras. The subtitle is appended, plus
                // picture when the image is the guide map drawable, giving for example
                // .drawer.ActivityImageViewer Guide Map picture.
                screen += " " + next.getStringExtra("sub") + (next.getIntExtra("img", 0) == R.drawable.guide_map_image ? " picture" : "");
            }
            opened.add(screen);
        }
        return opened;
    }

    static String text(View home, int id) {
        TextView view = home.findViewById(id);
        // A hidden view reads as (hidden), so one string can check both text and visibility.
        return view.isShown() ? view.getText().toString() : "(hidden)";
    }

    @Test
    public void tilesOpenTheirScreens_signedInTheHeaderShowsNumberNameAndUnreadCount() {
        ActivitySelectType home = home().get();
        // Signed out, the second tile gives two entries, the dialog text and then the login
        // screen, so the list is one longer than the number of tiles.
        assertEquals("[.newWorkModules.activities.causeListActviities.benchesListActivity, "
                + "Sign in\nPlease Sign in to view your cases\nCancel\nSign in\n, .newWorkModules.activities.LoginActivity, "
                + ".newWorkModules.activities.searchCaseActivities.searchCaseActivity, .mycopy.ActivitySearchMyCopies, "
                + ".actRosterSittings.ActivityRosterSittings, .pointJudgement.JudgementActivity, "
                + ".drawer.ActivityImageViewer Guide Map picture, .actJudges.ActivityJudges]", tapTiles(home).toString());
        assertEquals("Sign in", text(home.getWindow().getDecorView(), R.id.tv_signin));

        signInWithProfile("03001234567");
        ActivityController<ActivitySelectType> controller = home();
        home = controller.get();
        List<String> opened = tapTiles(home);
        assertEquals(".newWorkModules.activities.myCaseActivities.myCasesActivity", opened.get(1));
        assertEquals(".mycopy.ActivityMyCopies", opened.get(3));
        View header = home.getWindow().getDecorView();
        // The stored 03001234567 is shown as 0300-1234567. An unread count of 150 shows as 99+ in
        // the header, while the drawer badge below keeps the full 150.
        assertEquals("Ayesha Khan | 0300-1234567, 99+, (hidden)", text(header, R.id.tv_user_name) + text(header, R.id.tv_pipe)
                + text(header, R.id.tv_user_mobile_no) + ", " + text(header, R.id.tv_notification_count) + ", " + text(header, R.id.tv_signin));
        TextView drawerBadge = (TextView) ((LinearLayout) home.navigationView.getMenu().findItem(R.id.item_notification).getActionView()).getChildAt(0);
        assertEquals("150", drawerBadge.getText().toString());

        prefs().setUnreadCount("7"); // read again on every return to home
        controller.pause().resume();
        assertEquals("7", text(header, R.id.tv_notification_count));
        prefs().setUnreadCount("0");
        controller.pause().resume();
        assertEquals("(hidden)", text(header, R.id.tv_notification_count));
        assertEquals(View.GONE, drawerBadge.getVisibility());
    }
}
