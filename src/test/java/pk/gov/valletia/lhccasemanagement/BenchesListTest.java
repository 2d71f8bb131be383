/*
 * Drives the benches list opened from home tile 0 through its tabs, its judge and seat spinners,
 * the sync menu item and a row tap, checking each recycler's row texts against the court's data.
 * The activity loads when it starts, so each step either waits for the loading dialog to close or
 * idles the main looper after a spinner pick before reading rows. The sync step edits the court's
 * data first, so only the reload can make the new bench appear, and tapping that bench must make
 * it the current bench.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pk.gov.valletia.lhccasemanagement.CaseScreens.rows;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities.CauseListActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities.benchesListActivity;

public class BenchesListTest extends AppTestBase {

    /**
     * Expected texts for the principal seat's single, division and full benches, reused after the
     * filters and the sync; DIVISION has no court line because that line differs by seat.
     */
    static final String SINGLE = "Bench\nMr. Justice Kamran Malik\nCourt\nCourt Room 1, Lahore\n";
    static final String DIVISION = "Bench\nMrs. Justice Nadia Hussain\nMr. Justice Kamran Malik\nCourt\n";
    static final String FULL = "Bench\nMr. Justice Asad Raza\nMrs. Justice Nadia Hussain\nMr. Justice Kamran Malik\nCourt\nFull Court Room, Lahore\n";

    @Test
    public void seatJudgeAndTabsListTheBenchesSyncReloadsAndABenchOpensItsCauseList() {
        benchesListActivity screen = Robolectric.buildActivity(benchesListActivity.class, tapHomeTile(0)).setup().get();
        // Rows read before the dialog closes would come back empty.
        waitFor(() -> !screen.loadingDialog.isShowing());

        // Principal seat, all judges: the single tab first.
        assertEquals(SINGLE, rows(screen.recyclerViewSingle));
        tap(screen.buttonDivision);
        assertEquals(DIVISION + "Court Room 4, Lahore\n", rows(screen.recyclerViewDivision));
        // Switching to the division tab empties the single list, so each tab shows only its own
        // benches.
        assertEquals("", rows(screen.recyclerViewSingle));
        tap(screen.buttonFull);
        assertEquals(FULL, rows(screen.recyclerViewFull));

        // A judge: only the benches he sits on.
        screen.spinnerJudge.setSelection(3);
        // Spinner picks are reported through posted callbacks, and idling the main looper runs
        // them before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FULL, rows(screen.recyclerViewFull));
        tap(screen.buttonSingle);
        assertEquals("", rows(screen.recyclerViewSingle));
        assertEquals(View.VISIBLE, screen.textViewSingleNothing.getVisibility());

        // Another seat: its benches and courts.
        screen.spinnerSeats.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bench\nMr. Justice Asad Raza\nCourt\nCourt Room 3, Rawalpindi\n", rows(screen.recyclerViewSingle));
        // The judge goes back to index 0 before the seat changes, so the division check that
        // follows is not narrowed to one judge.
        screen.spinnerJudge.setSelection(0);
        screen.spinnerSeats.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.buttonDivision);
        assertEquals(DIVISION + "Court Room 2, Multan\n", rows(screen.recyclerViewDivision));

        // Sync: a bench the server has since added shows.
        court.data.getAsJsonArray("benches").add(JsonParser.parseString("{\"bench_id\": \"5\", \"bench_type_id\": \"3\", "
                + "\"seat_no\": \"1\", \"judge\": \"Mrs. Justice Nadia Hussain\", \"location_list\": []}"));
        // The bench added to the court's data above appears only after this sync reloads from the
        // court. Its location_list is empty, so its row ends with an empty court line.
        shadowOf(screen).clickMenuItem(R.id.action_sync);
        waitFor(() -> !screen.loadingDialog.isShowing());
        tap(screen.buttonSingle);
        assertEquals(SINGLE + "Bench\nMrs. Justice Nadia Hussain\nCourt\n\n", rows(screen.recyclerViewSingle));

        // Position 1 is the bench the sync added, so tapping it must start the cause list and
        // leave bench 5 as the current bench.
        screen.recyclerViewSingle.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CauseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", AppHelper.current().currentBench.getBenchId());
    }
}
