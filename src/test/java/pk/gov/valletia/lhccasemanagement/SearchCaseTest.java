/*
 * Exercises the case search screen. search() types the text, taps the search icon and, only when a
 * request was started, waits for its progress dialog to close. The first test covers the screen's
 * refusal of short text, a match that lists two cases whose second row opens the detail, and a
 * miss that shows a dialog and empties the list. The second adds twelve copies of a case to the
 * server data and scrolls back and forth so rows are recycled, then checks each visible row's
 * colour bar and serial label against its own case.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static pk.gov.valletia.lhccasemanagement.CaseScreens.rows;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.CauseListCaseDetailActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.searchCaseActivities.searchCaseActivity;

public class SearchCaseTest extends AppTestBase {

    static searchCaseActivity search(searchCaseActivity screen, String text) {
        screen.editTextSearch.setText(text);
        tap(screen.findViewById(R.id.iv_search));
        // A refused search never creates the progress dialog, so it stays null and waiting on it
        // would throw.
        if (screen.progressDialog != null) {
            waitFor(() -> !screen.progressDialog.isShowing());
        }
        return screen;
    }

    @Test
    public void shortTextIsRefusedAMatchListsItsCasesAndARowOpensTheDetailNoMatchSaysSo() {
        searchCaseActivity screen = Robolectric.buildActivity(searchCaseActivity.class, tapHomeTile(2)).setup().get();

        // Three characters are refused before any request, as the toast and the still-null
        // progress dialog show.
        search(screen, "123");
        assertEquals("Enter Correct Case#, Mobile# or CNIC.", ShadowToast.getTextOfLatestToast());
        assertNull(screen.progressDialog);

        search(screen, "Punjab");
        String rows = rows(screen.recyclerView);
        assertEquals(rows, 0, rows.indexOf("Case # \nW.P. No. 1234 - 2026\nTitle \nAyesha Khan vs Province of Punjab\n"));
        assertEquals(rows, true, rows.contains("Case # \nR.F.A. No. 45 - 2023\nTitle \nProvince of Punjab vs Farah Naz\n"));
        assertEquals(2, rows.split("Case # ").length - 1);
        Intent detail = CaseScreens.tapRow(screen, screen.recyclerView, 1);
        assertEquals(CauseListCaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R.F.A. No. 45 - 2023", AppHelper.current().selectedCauseListCase.getCaseNo());

        search(screen, "zzzz");
        assertEquals("Search case\nNo results found.\nOK\n", dialogText());
        assertEquals("", rows(screen.recyclerView));
    }

    @Test
    public void aRowReusedWhileScrollingShowsItsOwnLabelsAndColour() {
        // More matches than rows the list keeps: some blue, one without a serial number.
        JsonArray cases = court.data.getAsJsonArray("cases");
        // Copy i gets row_id 200+i; copies 0, 3, 6 and 9 have notification type 2 (blue), and copy
        // 3 has an empty seq, which the check below expects at adapter position 8.
        for (int i = 0; i < 12; i++) {
            JsonObject copy = cases.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("row_id", "" + (200 + i));
            copy.addProperty("notification_type", i % 3 == 0 ? 2 : 0);
            copy.addProperty("seq", i == 3 ? "" : "1");
            cases.add(copy);
        }
        searchCaseActivity screen = search(Robolectric.buildActivity(searchCaseActivity.class, tapHomeTile(2)).setup().get(), "35202");
        for (int step = 0; step < 30; step++) {
            // Fifteen steps of 300 pixels down and then fifteen back up, so rows that leave the
            // screen are rebound to other cases in both directions.
            screen.recyclerView.scrollBy(0, step < 15 ? 300 : -300);
            // Idling the main looper lets layout and rebinding finish before the children are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < screen.recyclerView.getChildCount(); i++) {
                View row = screen.recyclerView.getChildAt(i);
                int position = screen.recyclerView.getChildAdapterPosition(row);
                int type = screen.adapter.cases.get(position).getNotificationType();
                // The expected colour comes from the row's own case: type 2 is blue, type 3
                // primary, anything else light grey, so a row that kept an earlier case's colour
                // fails here.
                int colour = screen.getResources().getColor(type == 2 ? R.color.color_blue : type == 3 ? R.color.colorPrimary : R.color.light_grey);
                assertEquals("row " + position, colour, ((ColorDrawable) row.findViewById(R.id.v_color_bar).getBackground()).getColor());
                assertEquals("row " + position, position == 8 ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_label_seq).getVisibility());
            }
        }
    }
}
