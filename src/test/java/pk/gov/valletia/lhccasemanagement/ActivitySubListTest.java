/*
 * Opens the sub-list screen as a tile does, with a subtitle and a list of MenuItem2 entries in its
 * extras. It checks the action bar subtitle, that there is one titled row per item in order, and
 * that clicking a row starts the class its item names.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.casemodel.MenuItem2;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder.ActivityGreenBenchOrder;
import pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement.ActivityReportedJudgement;

public class ActivitySubListTest extends AppTestBase {

    @Test
    public void listsTheItemsAndARowOpensItsScreen() {
        ArrayList<MenuItem2> items = new ArrayList<>();
        // Each MenuItem2 is given a title, a drawable, the activity class to start, and a last
        // argument that is null here.
        items.add(new MenuItem2("Reported Judgement", R.drawable.approve, ActivityReportedJudgement.class, null));
        items.add(new MenuItem2("Green Bench Orders", R.drawable.green, ActivityGreenBenchOrder.class, null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySubList.class)
                .putExtra("sub", "Judgements").putExtra("array", items);
        ActivitySubList list = Robolectric.buildActivity(ActivitySubList.class, intent).setup().get();

        assertEquals("Judgements", list.getSupportActionBar().getSubtitle().toString());
        // Lays the list out so that both rows exist as child views before they are counted and
        // clicked.
        ActivityImageViewerTest.layOut(list.recyclerView);
        assertEquals(2, list.recyclerView.getChildCount());
        assertEquals("Reported Judgement", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Green Bench Orders", ((TextView) list.recyclerView.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        list.recyclerView.getChildAt(1).performClick();
        assertEquals(ActivityGreenBenchOrder.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
