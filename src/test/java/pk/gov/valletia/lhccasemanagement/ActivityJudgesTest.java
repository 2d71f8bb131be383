/*
 * Both tests open the judges list from home tile 7. The list and its pictures arrive
 * asynchronously, so each check waits for its condition before asserting.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.util.ApiClient;
import pk.gov.valletia.lhccasemanagement.actJudges.ActivityJudgeDetail;
import pk.gov.valletia.lhccasemanagement.actJudges.ActivityJudges;

public class ActivityJudgesTest extends AppTestBase {

    /**
     * Gives the bitmap width, or -1 while the view holds no bitmap drawable, so a wait can tell
     * when the loaded picture is in place.
     */
    static int pictureWidth(View row, int id) {
        ImageView picture = row.findViewById(id);
        return picture.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() : -1;
    }

    @Test
    public void listsTheJudgesWithPicturesAndARowOpensTheDetail() {
        ActivityJudges screen = JudgementActivityTest.start(ActivityJudges.class, tapHomeTile(7));
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        JudgementActivityTest.rows(screen, R.id.rv_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        // The name and designation share one text view, joined by a newline.
        assertEquals("Mrs. Justice Nadia Hussain\nSenior Puisne Judge", JudgementActivityTest.text(row, R.id.tv_title));
        // The row may first show another drawable; this waits until a bitmap 40 px wide is set.
        waitFor(() -> pictureWidth(row, R.id.iv_judge) == 40);

        ActivityJudgeDetail detail = JudgementActivityTest.start(ActivityJudgeDetail.class, JudgementActivityTest.tapRow(screen, R.id.rv_list, 0));
        assertEquals("Mr. Justice Kamran Malik", JudgementActivityTest.text(detail, R.id.tv_judge_name));
        assertEquals("2027-03-10", JudgementActivityTest.text(detail, R.id.tv_date3));
        // The biography HTML reaches the WebView unchanged.
        assertEquals("<p>Called to the Bar in 1990; <b>Advocate General</b> 2010-2014.</p>",
                shadowOf((WebView) detail.findViewById(R.id.tv_info)).getLastLoadDataWithBaseURL().data);
        waitFor(() -> pictureWidth(detail.getWindow().getDecorView(), R.id.imageView) == 40);
    }

    @Test
    public void aReplyWithoutDataGivesTheErrorDialog() {
        // Inside whileRefused for the judges path, opening the list must lead to a dialog whose
        // text starts with the "Application Error" title.
        whileRefused(ApiClient.judgesApiPath, () -> {
            JudgementActivityTest.start(ActivityJudges.class, tapHomeTile(7));
            waitFor(() -> dialogText().startsWith("Application Error\n"));
        });
    }
}
