/*
 * Checks the roster screen that home tile 4 opens. The week spinner is filled from the server's
 * roster data, and View PDF sends an ACTION_VIEW intent for the chosen week's file, whose name
 * depends on whether seat or bench is selected. The second test removes the roster data so that
 * loading the dates fails.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import pk.gov.valletia.lhccasemanagement.actRosterSittings.ActivityRosterSittings;

public class ActivityRosterSittingsTest extends AppTestBase {

    @Test
    public void weeksLoadAndViewPdfOpensThatWeeksPdfForSeatOrBench() {
        ActivityRosterSittings screen = JudgementActivityTest.start(ActivityRosterSittings.class, tapHomeTile(4));
        waitFor(() -> screen.spinnerWeek.getCount() > 0);
        assertEquals(2, screen.spinnerWeek.getCount());
        assertEquals("05 Jan 2026 - 09 Jan 2026", screen.spinnerWeek.getItemAtPosition(0));

        tap(screen.buttonViewPDF);
        // The viewer intent may only be queued after the main looper runs, so the test waits until
        // one is there before taking it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The address is the base URL plus a path built from the first week's start date and the
        // seat choice, which is selected until bench is tapped.
        assertEquals(ActivitySplash.newAPIsURL() + "files/roster/2026-01-05-principal-seat.pdf", viewer.getDataString());

        tap(screen.radioButtonBench);
        tap(screen.buttonViewPDF);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ActivitySplash.newAPIsURL() + "files/roster/2026-01-05-benches.pdf", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNoWeeksLoadedViewPdfDoesNothing() {
        // Removing the roster key from the court's data before the screen starts makes the date
        // load fail.
        court.data.remove("roster");
        ActivityRosterSittings screen = JudgementActivityTest.start(ActivityRosterSittings.class, tapHomeTile(4));
        waitFor(() -> dialogText().contains("Unable to load dates."));
        tap(screen.buttonViewPDF);
        assertTrue(dialogText().contains("Unable to load dates."));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
