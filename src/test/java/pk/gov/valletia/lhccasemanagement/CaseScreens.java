/*
 * Two helpers shared by the case tests: rows lays the recycler out before collecting its texts,
 * because rows that are not laid out have no views, and tapRow lays out, clicks a row, waits for
 * the CaseListAdapter's progress dialog to close and returns the intent that the reply started.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CaseListAdapter;

/** Steps the cause-list and case tests share: the rows of a case list. */
class CaseScreens {

    /** The texts shown by the list's rows, all rows laid out. */
    static String rows(RecyclerView list) {
        AppTestBase.layOut(list);
        return AppTestBase.texts(list);
    }

    /** Taps row position of the list and gives the screen that a reply then starts. */
    static Intent tapRow(Activity activity, RecyclerView list, int position) {
        AppTestBase.layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The cast requires the list to use CaseListAdapter. Waiting on its dialog means the reply
        // has been handled before the next started activity is taken.
        CaseListAdapter adapter = (CaseListAdapter) list.getAdapter();
        AppTestBase.waitFor(() -> !adapter.progressDialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
