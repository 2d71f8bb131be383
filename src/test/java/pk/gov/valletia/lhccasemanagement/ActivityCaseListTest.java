/*
 * Each test builds the list screen straight from an intent carrying a case group, lays out its
 * rows and clicks one. It then builds the detail screen from the intent the click started and
 * checks what each view shows.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.casemodel.CaseDetails;
import app.casemodel.CaseGroup;
import app.casemodel.CaseHeader;

public class ActivityCaseListTest extends AppTestBase {

    /**
     * Every sample case has the same stage and next date, so only the number, petitioner, court
     * and pending flag differ between them.
     */
    static CaseDetails detail(String caseNo, String petitioner, String court, boolean pending) {
        CaseDetails detail = new CaseDetails();
        detail.setCaseNumber(caseNo);
        detail.setPetitioner(petitioner);
        detail.setCourt(court);
        detail.setPending(pending);
        detail.setStage("Arguments");
        detail.setNextDate("07-01-2030");
        return detail;
    }

    /**
     * The cases are wrapped in one group under a judge header and passed as the "obj" extra.
     * Calling it with no arguments gives a group with an empty item list.
     */
    static ActivityCaseList open(CaseDetails... cases) {
        CaseGroup group = new CaseGroup();
        group.header = new CaseHeader();
        group.header.setCode("Mr. Justice Kamran Malik");
        group.items = new ArrayList<>(Arrays.asList(cases));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCaseList.class).putExtra("obj", group);
        return Robolectric.buildActivity(ActivityCaseList.class, intent).setup().get();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCasesAndATapShowsTheDetailWithNaForEmptyFields() {
        ActivityCaseList list = open(detail("W.P. No. 1234/2026", "Ayesha Khan", "", true),
                detail("C.R. No. 77/2025", "Bilal Ahmed", "Court 1", true));
        // A RecyclerView creates its rows only during layout, so without this it has no children
        // to count or click.
        ActivityImageViewerTest.layOut(list.recyclerView);
        assertEquals(2, list.recyclerView.getChildCount());
        View row = list.recyclerView.getChildAt(0);
        assertEquals("W.P. No. 1234/2026", ((TextView) row.findViewById(R.id.tv_case_no)).getText().toString());
        assertEquals("Ayesha Khan", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        // The row click records the detail intent on the list activity's shadow instead of
        // launching it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
        assertEquals("Mr. Justice Kamran Malik", text(detail, R.id.tv_judge_name));
        assertEquals("W.P. No. 1234/2026", text(detail, R.id.tv_case_no));
        // Fields the first case left empty or unset read "N/A", while the petitioner is shown in
        // tv_remarks.
        assertEquals("N/A", text(detail, R.id.tv_category));
        assertEquals("Ayesha Khan", text(detail, R.id.tv_remarks));
        assertEquals("N/A", text(detail, R.id.tv_lawyer));
        // The case is pending, so the date rows show: the stage under issue date and the next date
        // under the extra row.
        assertEquals(View.VISIBLE, detail.linearLayoutIssueDate.getVisibility());
        assertEquals("Arguments", text(detail, R.id.tv_issue_date));
        assertEquals("07-01-2030", text(detail, R.id.tv_case_extra));
    }

    @Test
    public void anEmptyGroupSaysSoAndACaseNotPendingHidesItsDates() {
        // With no cases, the empty-state text takes the place of the list.
        ActivityCaseList empty = open();
        assertEquals(View.VISIBLE, empty.textViewNothing.getVisibility());
        assertEquals("No case list", empty.textViewNothing.getText().toString());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        ActivityCaseList list = open(detail("Crl. A. No. 310/2024", "The State", "Court 4", false));
        ActivityImageViewerTest.layOut(list.recyclerView);
        list.recyclerView.getChildAt(0).performClick();
        ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // A case that is not pending hides both date rows, even though its stage and next date are
        // set.
        assertEquals(View.GONE, detail.linearLayoutIssueDate.getVisibility());
        assertEquals(View.GONE, detail.linearLayoutCaseExtra.getVisibility());
    }
}
