/*
 * Drives the copies screens that home tile 3 opens: the signed-in list with its ready and
 * in-progress tabs, and the search screen that looks copies up by CP number. Each test starts its
 * screen from the intent the tile sends and waits on the main looper for the server's reply to
 * fill a list. It then taps views and reads back counts, visibilities and rows.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pk.gov.valletia.lhccasemanagement.mycopy.ActivityMyCopies;
import pk.gov.valletia.lhccasemanagement.mycopy.ActivitySearchMyCopies;

public class ActivityMyCopiesTest extends AppTestBase {

    /**
     * Counts rows through the adapter rather than the laid-out children, so rows off screen still
     * count. It throws a NullPointerException if no adapter is set yet, which is why the tests
     * wait before calling it.
     */
    static int rows(ActivityMyCopies screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void signedInShowsReadyAndInProgressTabsWithCountsAndSearchOpensCpSearch() {
        signIn("03001234567");
        ActivityMyCopies screen = JudgementActivityTest.start(ActivityMyCopies.class, tapHomeTile(3));
        // The in-progress list's adapter is the signal that the reply has been handled, so the
        // counts below are read only after it is set.
        waitFor(() -> screen.recyclerViewCIP.getAdapter() != null);
        assertEquals("2", screen.tvRFCCount.getText().toString());
        assertEquals("1", screen.tvCIPCount.getText().toString());
        assertEquals(2, rows(screen, R.id.recycler_view_rfc));
        assertEquals(View.VISIBLE, screen.recyclerViewRFC.getVisibility());

        // Switching to the in-progress tab swaps which of the two lists is visible.
        tap(screen.llCIP);
        assertEquals(View.VISIBLE, screen.recyclerViewCIP.getVisibility());
        assertEquals(View.GONE, screen.recyclerViewRFC.getVisibility());
        assertEquals(1, rows(screen, R.id.recycler_view_cip));

        // Clicking the search menu item starts the CP search screen, which is read back as the
        // next started activity.
        shadowOf(screen).clickMenuItem(R.id.action_search);
        assertEquals(ActivitySearchMyCopies.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByCpRefusesEmptyShowsAKnownCopyAndEmptiesTheListForAnUnknownOne() {
        ActivitySearchMyCopies screen = JudgementActivityTest.start(ActivitySearchMyCopies.class, tapHomeTile(3));
        tap(screen.findViewById(R.id.iv_search));
        assertEquals("Enter CP number.", ShadowToast.getTextOfLatestToast());

        screen.editTextSearch.setText("CP-5510-2026");
        tap(screen.findViewById(R.id.iv_search));
        waitFor(() -> screen.recyclerViewSearch.getAdapter() != null);
        assertEquals(1, screen.recyclerViewSearch.getAdapter().getItemCount());
        assertEquals("W.P. No. 5678 of 2026", JudgementActivityTest.text(
                JudgementActivityTest.rows(screen, R.id.recycler_view_search).getChildAt(0), R.id.tv_case_no));

        screen.editTextSearch.setText("CP-9999-2026");
        tap(screen.findViewById(R.id.iv_search));
        // An unknown CP number shows a dialog rather than a toast, and the list is hidden in
        // favour of the empty-state text.
        waitFor(() -> dialogText().contains("This CP# is not under process / ready for collection."));
        assertEquals(View.GONE, screen.recyclerViewSearch.getVisibility());
        assertEquals(View.VISIBLE, screen.textViewNothing.getVisibility());
    }
}
