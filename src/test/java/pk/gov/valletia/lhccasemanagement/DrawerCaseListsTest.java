/*
 * Starts the two My Cases activities directly by intent, each after signing in. The day-grouped
 * one asks the court, cannot parse the reply, and is left with an empty list and an error dialog.
 * The expandable one shows an empty list that survives recreation. Its drawer's notifications item
 * checks for stored ClassNotification rows before it opens the notifications screen.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.NotificationsActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassNotification;

/** The two "My Cases" screens of the drawer, which nothing in the app starts: started by an intent. */
public class DrawerCaseListsTest extends AppTestBase {

    static RecyclerView list(DrawerBaseActivity screen) {
        // Both screens use R.id.recycler_view for their list.
        return screen.findViewById(R.id.recycler_view);
    }

    @Test
    public void dayGroupedCaseListReadsTheMyCasesReplyAsAnArrayOfDays() {
        ActivitySelectTypeTest.signInWithProfile("03001234567");
        // The api urls are set up through an AppHelper bound to a splash activity before the
        // screen makes its request.
        AppHelper.getInstance(Robolectric.buildActivity(ActivitySplash.class).get()).initApiUrls();
        DrawerBaseActivity screen = Robolectric.buildActivity(
                pk.gov.valletia.lhccasemanagement.newWorkModules.caseListClasses.CaseListActivity.class, new Intent()).setup().get();
        // The test waits for the error dialog rather than for rows, because this reply is expected
        // not to parse.
        waitFor(() -> dialogText().startsWith("Application"));
        // This screen wants "data" as an array of days: the object doesn't parse.
        assertEquals("Application Error\nAn error has occurred; please try again later.\nOK\n", dialogText());
        assertEquals("My Cases", screen.getTitle().toString());
        assertEquals(0, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void expandableCaseListShowsItsEmptyListAndTheDrawer() {
        ActivitySelectTypeTest.signInWithProfile("03001234567");
        ActivityController<pk.gov.valletia.lhccasemanagement.newWorkModules.causeListViewClasses.CaseListActivity> controller =
                Robolectric.buildActivity(pk.gov.valletia.lhccasemanagement.newWorkModules.causeListViewClasses.CaseListActivity.class,
                        new Intent()).setup();
        assertEquals("My Cases", controller.get().getTitle().toString());
        // The list starts empty before the recreate and is still empty after it.
        assertEquals(0, list(controller.get()).getAdapter().getItemCount());
        controller.recreate(); // the expanded groups go through the saved state
        DrawerBaseActivity screen = controller.get();
        assertEquals(0, list(screen).getAdapter().getItemCount());

        // Here the drawer's notifications item opens the list only when some are stored.
        DrawerBaseActivityTest.tap(screen, R.id.item_notification);
        // With nothing stored, a toast shows and no activity starts.
        assertEquals("No notifications", ShadowToast.getTextOfLatestToast());
        assertNull(ActivitySplashTest.started());
        // One saved notification, even an empty one, is enough for the item to open the list.
        new ClassNotification().save();
        DrawerBaseActivityTest.tap(screen, R.id.item_notification);
        assertEquals(NotificationsActivity.class.getName(), ActivitySplashTest.started());
    }
}
