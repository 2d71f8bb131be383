/*
 * Opens the cause list from the first single bench and walks its urgent, regular, supplementary
 * and red tabs, then the list-type spinner and a server failure. Each tab tap may query the court,
 * so the test waits for the progress dialog to close before reading rows. day builds the expected
 * text of a day group that holds one case, and counting the pieces split on "Case # " gives the
 * number of cases listed.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pk.gov.valletia.lhccasemanagement.CaseScreens.rows;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities.CauseListActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities.benchesListActivity;

public class CauseListTest extends AppTestBase {

    /** A day of the list with its one judge row and its one case. */
    static String day(String day, String date, String caseNo) {
        // Gives the day, the date, the judge, Court 1, "Total cases 1" and the case number, each
        // on its own line; the case number comes on the line after "Case # ".
        return day + "\n" + date + "\nMr. Justice Kamran Malik\nCourt 1\nTotal cases 1\nCase # \n" + caseNo + "\n";
    }

    @Test
    public void urgentOnOpeningThenRegularAndSupplementaryWhiteAndRedByDayAndJudge() {
        benchesListActivity benches = Robolectric.buildActivity(benchesListActivity.class, tapHomeTile(0)).setup().get();
        waitFor(() -> !benches.loadingDialog.isShowing());
        layOut(benches.recyclerViewSingle);
        // Row 0 of the single tab is the bench whose cause list opens; the intent it starts is
        // used to build a new CauseListActivity.
        benches.recyclerViewSingle.findViewHolderForAdapterPosition(0).itemView.performClick();
        CauseListActivity screen = Robolectric.buildActivity(CauseListActivity.class, shadowOf(benches).getNextStartedActivity()).setup().get();
        waitFor(() -> !screen.progressDialog.isShowing());

        assertEquals(" Single Bench", screen.textViewBenchType.getText().toString());
        assertEquals(" Principal Seat", screen.textViewSeat.getText().toString());
        assertEquals("Urgent Cause List", screen.getSupportActionBar().getTitle());
        String urgent = rows(screen.recyclerViewCauseListUrgent);
        // indexOf 0 means Monday's group comes first; Tuesday is checked with contains, so its
        // position is not fixed.
        assertEquals(urgent, 0, urgent.indexOf(day("Monday", "2030-01-07", "W.P. No. 1234 - 2026")));
        assertEquals(urgent, true, urgent.contains(day("Tuesday", "2030-01-08", "W.P. No. 5678 - 2026")));
        // Splitting on "Case # " gives one more piece than there are cases, hence the minus one;
        // here the result is 2.
        assertEquals(2, urgent.split("Case # ").length - 1);

        tap(screen.buttonRegular);
        waitFor(() -> !screen.progressDialog.isShowing());
        String regular = rows(screen.recyclerViewCauseListReg);
        assertEquals(regular, 0, regular.indexOf(day("Monday", "2030-01-07", "C.R. No. 77 - 2025")));
        assertEquals(1, regular.split("Case # ").length - 1);
        tap(screen.buttonRedRegular);
        waitFor(() -> !screen.progressDialog.isShowing());
        // The red regular tab has no cases, so the empty message shows with the list's name in it.
        assertEquals(View.VISIBLE, screen.textViewNothing.getVisibility());
        assertEquals("There are no cases fixed for Regular Cause List in this bench.", screen.textViewNothing.getText().toString());
        tap(screen.buttonUrgent);
        // No wait follows this tap, and the message is already hidden.
        assertEquals(View.GONE, screen.textViewNothing.getVisibility());

        tap(screen.buttonSupplementary);
        waitFor(() -> !screen.progressDialog.isShowing());
        assertEquals("There are no cases fixed for Supplementary Cause List in this bench.", screen.textViewNothing.getText().toString());
        tap(screen.buttonRedSupp);
        waitFor(() -> !screen.progressDialog.isShowing());
        // The red supplementary tab has a case, so the message is hidden again.
        assertEquals(View.GONE, screen.textViewNothing.getVisibility());
        String supplementary = rows(screen.recyclerViewCauseListSupp);
        assertEquals(supplementary, 0, supplementary.indexOf(day("Tuesday", "2030-01-08", "R.F.A. No. 45 - 2023")));
        assertEquals(1, supplementary.split("Case # ").length - 1);

        // The type picked in the spinner is asked of the court again and opens as its tab does
        // (setSelection with its animate flag reports the pick once, as a device does).
        JsonObject added = court.data.getAsJsonArray("cases").get(0).getAsJsonObject().deepCopy();
        // The copy of the first case gets a case number containing <br> and serial 2; the screen
        // shows the <br> as " - ", as the check below expects.
        added.addProperty("case_no", "W.P. No. 9999<br>2026");
        added.addProperty("serial_no", "2");
        court.data.getAsJsonArray("cases").add(added);
        // With false as the animate flag, the spinner reports the pick once. Index 1 opens the
        // urgent list, as the asserts below show.
        screen.spinnerCauseList.setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !screen.progressDialog.isShowing());
        assertEquals(View.VISIBLE, screen.recyclerViewCauseListUrgent.getVisibility());
        assertEquals(View.GONE, screen.recyclerViewCauseListSupp.getVisibility());
        assertEquals("Urgent Cause List", screen.getSupportActionBar().getTitle());
        urgent = rows(screen.recyclerViewCauseListUrgent);
        // The copy shares the first case's day and court, so the one Monday group now totals 2
        // cases instead of a second Monday group appearing, which the heading count checks.
        assertEquals(urgent, true, urgent.contains("Court 1\nTotal cases 2\n") && urgent.contains("W.P. No. 9999 - 2026"));
        assertEquals(urgent, 1, urgent.split("Monday\n2030-01-07").length - 1);

        // The server fails: its dialog.
        court.data.remove("benches");
        // With benches removed from the court's data, the next cause-list request fails and gives
        // the generic application error dialog.
        tap(screen.buttonRedRegular);
        waitFor(() -> !screen.progressDialog.isShowing());
        assertEquals("Application Error\nAn error has occurred; please try again later.\nOK\n", dialogText());
    }
}
