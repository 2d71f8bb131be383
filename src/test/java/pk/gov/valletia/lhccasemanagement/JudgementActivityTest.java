/*
 * Exercises the judgements screen opened from home tile 5: the reported-judgement search and its
 * detail's PDF link, the green-bench order search, date checks, a refused judges request and empty
 * results. start checks that an intent targets the expected class before building that activity.
 * rows lays a list out at a fixed size so its view holders exist, and tapRow clicks one of them
 * and returns the intent it started. openJudgements waits until the judges spinner has entries,
 * which shows that the judges reply has been handled.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.util.ApiClient;
import pk.gov.valletia.lhccasemanagement.pointJudgement.JudgementActivity;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder.ActivityGreenBenchDetail;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder.ActivityGreenBenchOrder;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement.ActivityReportedJudgement;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement.ActivityReportedJudgementDetail;

public class JudgementActivityTest extends AppTestBase {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A wrong target fails here, before any activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list, laid out so that its rows are there. */
    static RecyclerView rows(Activity activity, int list) {
        RecyclerView rows = activity.findViewById(list);
        rows.measure(0, 0);
        // Measuring with zero specs and laying out at 1000 by 3000 pixels gives room for the rows
        // the tests read; a row that falls beyond that area would have no holder.
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    /** Taps the row at position of a list and gives the intent it sends. */
    static Intent tapRow(Activity activity, int list, int position) {
        rows(activity, list).findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void pickDate(EditText field, int year, int month, int day) {
        field.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    JudgementActivity openJudgements() {
        JudgementActivity screen = start(JudgementActivity.class, tapHomeTile(5));
        // The spinner fills only once the judges reply is handled.
        waitFor(() -> screen.spinnerJudgeReport.getCount() > 0);
        return screen;
    }

    @Test
    public void reportedSearchListsResultsAndItsDetailOpensThePdf() {
        openJudgements();
        // Opening the screen twice checks that the court list is not appended again: the spinner
        // still holds 3 entries, with All Courts first.
        JudgementActivity screen = openJudgements(); // a second visit lists each court once
        assertEquals(3, screen.spinnerJudgeReport.getCount());
        assertEquals("All Courts", screen.spinnerJudgeReport.getItemAtPosition(0));
        screen.spinnerJudgeReport.setSelection(1);
        screen.etCitation.setText("LHC");
        tap(screen.buttonSubmit);
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity call
        // that follows.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        ActivityReportedJudgement list = start(ActivityReportedJudgement.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // Row 1 of the two results is the one whose case number and citation are checked.
        ActivityReportedJudgementDetail detail = start(ActivityReportedJudgementDetail.class, tapRow(list, R.id.rv_list, 1));
        assertEquals("Case # C.R. No. 12 of 2021", text(detail, R.id.tv_case_no));
        assertEquals("2023 LHC 150", text(detail, R.id.tv_citation));

        tap(detail.findViewById(R.id.tv_judgement));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The PDF path is resolved against ActivitySplash.newAPIsURL().
        assertEquals(ActivitySplash.newAPIsURL() + "files/judgements/2023-lhc-150.pdf", viewer.getDataString());
    }

    @Test
    public void judgesReplyWithoutDataGivesTheDialogThatClosesTheScreen() {
        // While the judges path is refused, the screen's dialog appears with its progress dialog
        // already closed, and OK finishes the screen.
        whileRefused(ApiClient.judgesApiPath, () -> {
            JudgementActivity screen = start(JudgementActivity.class, tapHomeTile(5));
            waitFor(() -> dialogText().contains("Unable to load judges"));
            assertFalse(screen.progressDialog.isShowing());
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue(screen.isFinishing());
        });
    }

    @Test
    public void toDateBeforeFromDateIsRefused() {
        JudgementActivity screen = openJudgements();
        pickDate(screen.etDecisionFrom, 2024, 2, 10);
        // The to date is 9 days before the from date, so submitting shows the error and starts
        // nothing.
        pickDate(screen.etDecisionTo, 2024, 2, 1);
        tap(screen.buttonSubmit);
        assertTrue(dialogText().contains("To date cannot be greater than from date"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void greenBenchSearchListsOrdersUnderHeadingsAndARowOpensItsDetail() {
        JudgementActivity screen = openJudgements();
        tap(screen.buttonGreen);
        tap(screen.buttonSubmit);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        ActivityGreenBenchOrder list = start(ActivityGreenBenchOrder.class, shadowOf(screen).getNextStartedActivity());
        RecyclerView rows = rows(list, R.id.rv_list);
        // The 5 items mix headings and orders: position 0 is the Civil Side heading with its count
        // of 2, and position 3 is the Criminal Side heading, so position 2 is an order row.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("Civil Side", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals("Total Cases (2)", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_count));
        assertEquals("Criminal Side", text(rows.findViewHolderForAdapterPosition(3).itemView, R.id.tv_title));

        ActivityGreenBenchDetail detail = start(ActivityGreenBenchDetail.class, tapRow(list, R.id.rv_list, 2));
        assertEquals("W.P. No. 1234 of 2026", text(detail, R.id.tv_case_no));
        assertEquals("Notice issued.", text(detail, R.id.tv_short_order));
        tap(detail.findViewById(R.id.btn_order));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(ActivitySplash.newAPIsURL() + "files/orders/wp-1234-2026.pdf", viewer.getDataString());
    }

    @Test
    public void noResultGivesItsMessageOnEitherForm() {
        JudgementActivity screen = openJudgements();
        // This case number matches nothing in the court's data on the reported form; the green
        // form then tries an unknown party name.
        screen.etCaseNo.setText("9999");
        tap(screen.buttonSubmit);
        waitFor(() -> dialogText().contains("No Record found with these filters"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        tap(screen.buttonGreen);
        screen.etPartyNameGreen.setText("Nobody");
        tap(screen.buttonSubmit);
        waitFor(() -> dialogText().contains("No Record found with these filters"));
        // No list screen is started after an empty result.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
