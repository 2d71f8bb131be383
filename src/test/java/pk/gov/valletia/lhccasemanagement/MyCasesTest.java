/*
 * Drives the followed-cases screen against the court server's data for one signed-in mobile
 * number. open() builds the screen from the first home tile's intent and waits for its progress
 * dialog to close, so the list is filled before anything is read. The test checks row order, row
 * count and the colour bar, then that tapping a row loads the case as the server now has it, and
 * finally that a number with no followed cases gets a dialog whose OK closes the screen.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pk.gov.valletia.lhccasemanagement.CaseScreens.rows;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.CauseListCaseDetailActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.myCaseActivities.myCasesActivity;

public class MyCasesTest extends AppTestBase {

    static myCasesActivity open() {
        myCasesActivity screen = Robolectric.buildActivity(myCasesActivity.class, tapHomeTile(1)).setup().get();
        // The dismissed progress dialog marks the end of the server call; reading rows before it
        // would find the list still empty.
        waitFor(() -> !screen.progressDialog.isShowing());
        return screen;
    }

    @Test
    public void theFollowedCasesARowOpensTheDetailFromTheServerAndNoCasesSaysSo() {
        signIn("03001234567");
        myCasesActivity screen = open();
        String rows = rows(screen.recyclerView);
        assertEquals(rows, 0, rows.indexOf("Case # \nW.P. No. 1234 - 2026\n"));
        assertTrue(rows, rows.contains("Case # \nCrl. A. No. 310 - 2024\n"));
        // Splitting on the label gives one more piece than there are labels, so subtracting one
        // counts the rows: 3 pieces, 2 rows.
        assertEquals(2, rows.split("Case # ").length - 1);
        assertEquals(screen.getResources().getColor(R.color.light_green),
                ((ColorDrawable) screen.recyclerView.getChildAt(0).findViewById(R.id.v_color_bar).getBackground()).getColor());

        // The detail shows the case as the server has it now.
        court.data.getAsJsonArray("cases").get(0).getAsJsonObject().addProperty("last_hearing_status", "Arguments heard");
        Intent detail = CaseScreens.tapRow(screen, screen.recyclerView, 0);
        assertEquals(CauseListCaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Arguments heard", AppHelper.current().selectedCauseListCase.getLastHearingStatus());

        // An empty array for this number makes the server report no followed cases, so the next
        // open shows the dialog instead of a list.
        court.data.getAsJsonObject("followed").add("03001234567", new JsonArray());
        myCasesActivity empty = open();
        assertEquals("My Cases\nYou do not have any cases.\nOK\n", dialogText());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(empty.isFinishing());
    }
}
