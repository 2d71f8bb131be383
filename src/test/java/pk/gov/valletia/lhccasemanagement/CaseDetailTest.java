/*
 * Checks the case detail screen opened from search results: the header colour and follow icon for
 * each case, the sections shown, and following, unfollowing and a failed follow. The helpers read
 * the header's ColorDrawable, the follow item's icon resource name and the court's followed list
 * for one number. tapFollow waits for the progress dialog to close, so the court's reply has been
 * handled before anything is read.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.CauseListCaseDetailActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.searchCaseActivities.searchCaseActivity;

public class CaseDetailTest extends AppTestBase {

    CauseListCaseDetailActivity detail;

    int header() {
        // The header background must be a ColorDrawable; any other drawable makes this cast throw.
        return ((ColorDrawable) detail.relativeLayoutCaseNo.getBackground()).getColor();
    }

    int colour(int id) {
        return detail.getResources().getColor(id);
    }

    /** The follow item: its icon, or "hidden". */
    String follow() {
        // Item 0 of the options menu is taken to be the follow item.
        MenuItem item = detail.optionsMenu.getItem(0);
        // The icon's resource id is turned into its entry name, so the asserts compare names such
        // as favt and empty_favt rather than ids.
        return !item.isVisible() ? "hidden" : detail.getResources().getResourceEntryName(shadowOf(item.getIcon()).getCreatedFromResId());
    }

    String followed() {
        StringBuilder rowIds = new StringBuilder();
        // Each followed row id is followed by a space, so three ids read as "101 103 104 " with a
        // trailing space.
        for (JsonElement rowId : court.data.getAsJsonObject("followed").getAsJsonArray("03001234567")) {
            rowIds.append(rowId.getAsString()).append(' ');
        }
        return rowIds.toString();
    }

    void tapFollow() {
        shadowOf(detail).clickMenuItem(R.id.action_follow);
        waitFor(() -> !detail.progressDialog.isShowing());
    }

    @Test
    public void sectionsHeaderByNotificationTypeFollowAndUnfollowAndAFailedFollow() {
        signIn("03001234567");
        searchCaseActivity search = SearchCaseTest.search(
                Robolectric.buildActivity(searchCaseActivity.class, tapHomeTile(2)).setup().get(), "35202");
        // The fourth case comes with its next hearing date alone.
        JsonObject fourth = court.data.getAsJsonArray("cases").get(3).getAsJsonObject();
        // Moving hearing_date to next_hearing_date checks that the detail can take the hearing
        // from that key alone.
        fourth.add("next_hearing_date", fourth.remove("hearing_date"));
        // The expected header colour and follow icon for each of the four result rows, by
        // position.
        int[] headers = {R.color.light_green, R.color.color_blue, R.color.colorPrimary, R.color.light_grey};
        String[] follows = {"favt", "hidden", "hidden", "empty_favt"};
        for (int i = 0; i < 4; i++) {
            // Each pass reopens the detail from row i, so after the loop detail holds the fourth
            // case.
            detail = Robolectric.buildActivity(CauseListCaseDetailActivity.class, CaseScreens.tapRow(search, search.recyclerView, i)).setup().get();
            assertEquals("case " + i, colour(headers[i]), header());
            assertEquals("case " + i, follows[i], follow());
        }

        // The fourth case: no last hearing and no respondent advocate, so those sections are hidden.
        assertEquals("Case # W.P. No. 5678 - 2026\nCase Details\nTitle\nFarah Naz\nvs\nLahore Development Authority\n"
                + "Category\nWrit Petition\nInstitution Date\n2026-07-21\nCourt Details\nFixed for\n2030-01-08\nSerial #\n3\n"
                + "Court\n1\nBench\nMr. Justice Kamran Malik\nComplainant Advocates\nAdvocate\nZainab Ali\n",
                texts(detail.findViewById(android.R.id.content)));
        // Puts hearing_date back before the follow requests and leaves next_hearing_date in place
        // as well.
        fourth.add("hearing_date", fourth.get("next_hearing_date"));

        tapFollow();
        // Following adds row 104 to the number's list, turns the header green and raises the
        // unread count to 3; the unfollow below reverses all three.
        assertEquals("101 103 104 ", followed());
        assertEquals("favt", follow());
        assertEquals(colour(R.color.light_green), header());
        assertEquals("3", AppHelper.current().prefs.getUnreadCount());

        tapFollow();
        assertEquals("101 103 ", followed());
        assertEquals("empty_favt", follow());
        assertEquals(colour(R.color.light_grey), header());
        assertEquals("2", AppHelper.current().prefs.getUnreadCount());

        // The case is gone from the server: the reply is no success.
        court.data.getAsJsonArray("cases").remove(3);
        // With the fourth case removed from the court, the follow reply is no success: an error
        // dialog shows, and the icon and unread count stay as they were after the unfollow.
        tapFollow();
        assertEquals("Error\nNo case with this number.\nOK\n", dialogText());
        assertEquals("empty_favt", follow());
        assertEquals("2", AppHelper.current().prefs.getUnreadCount());
    }
}
