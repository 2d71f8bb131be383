/*
 * Works the notifications list of a signed-in user against the server's per-number notification
 * array, which onServer() returns so the test can add and remove entries. A refresh goes through
 * the swipe layout's listener, and the unread count in the preferences follows the server.
 * tapRow() scrolls to the row with a given notification id so its view holder exists, taps it,
 * waits for the adapter's progress dialog to close and returns the next activity started, or null.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.AccountTestBase;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.mycopy.ActivityMyCopies;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassNotification;

public class NotificationsActivityTest extends AccountTestBase {

    JsonArray onServer() {
        return court.data.getAsJsonObject("notifications").getAsJsonArray("03001234567");
    }

    /** Taps the row of the notification with this id; gives the screen it opens, if any. */
    Intent tapRow(NotificationsActivity screen, String id) {
        RecyclerView list = screen.recyclerView;
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            if (screen.adapter.notifications.get(i).getNotificationId().equals(id)) {
                // Rows off screen have no view holder; scrolling and then idling the looper binds
                // one, so the lookup below is not null.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_notification).performClick();
            }
        }
        // A null dialog counts as not done, so the wait also covers the time before the tap's
        // request begins.
        waitFor(() -> screen.adapter.progressDialog != null && !screen.adapter.progressDialog.isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theListRefreshesAndEachKindOfNotificationOpensItsScreen() throws Exception {
        NotificationsActivity screen = tap(signIn(), R.id.iv_notification, NotificationsActivity.class);
        waitFor(() -> screen.adapter.getItemCount() == 3);
        assertEquals("2", AppHelper.current().prefs.getUnreadCount());

        JsonObject added = onServer().get(2).getAsJsonObject().deepCopy();
        added.addProperty("notificationId", "504");
        onServer().add(added);
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called directly, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.swipeRefreshLayout)).onRefresh();
        waitFor(() -> screen.adapter.getItemCount() == 4);
        assertEquals("3", AppHelper.current().prefs.getUnreadCount());

        Intent opened = tapRow(screen, "501");
        assertEquals(CauseListCaseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", AppHelper.current().selectedCauseListCase.getServerDBRowId());
        // Opening unread notification 501 marks it viewed on the server and lowers the count from
        // 3 to 2.
        assertEquals("2", AppHelper.current().prefs.getUnreadCount());
        assertTrue(onServer().get(0).getAsJsonObject().get("isViewed").getAsBoolean());

        opened = tapRow(screen, "503");
        assertEquals(ActivityMyCopies.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("sub_cat"));
        assertEquals("1", AppHelper.current().prefs.getUnreadCount());
        tapRow(screen, "503");
        // Opening 503 a second time leaves the count at 1.
        assertEquals("1", AppHelper.current().prefs.getUnreadCount());

        onServer().remove(1);
        // Once 502 is gone from the server, tapping it opens nothing and deletes the local copy,
        // leaving 3 of the 4 stored.
        assertEquals(null, tapRow(screen, "502"));
        assertEquals(0, SugarRecord.find(ClassNotification.class, "notification_id = ?", "502").size());
        assertEquals(3, SugarRecord.count(ClassNotification.class));
    }
}
