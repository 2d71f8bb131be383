/*
 * Shows one judge's details. populateJudge reads a JudgeInfo passed in the launching intent under
 * "obj", fills the name and three date views, renders the other-info text as HTML in a web view,
 * and loads the photo through the shared image loader. onCreate binds the views before populating
 * them, and the options menu hides the search action.
 */
package pk.gov.valletia.lhccasemanagement.actJudges;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.casemodel.JudgeInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import pk.gov.valletia.lhccasemanagement.BaseActivity;
import pk.gov.valletia.lhccasemanagement.R;

// screen that shows the details of a single judge.

public class ActivityJudgeDetail extends BaseActivity {

    @BindView(R.id.imageView)
    public ImageView imageView;

    public JudgeInfo judgeInfo;

    @BindView(R.id.tv_judge_name)
    public TextView textViewJudge;

    @BindView(R.id.tv_date1)
    public TextView textViewDate1;

    @BindView(R.id.tv_date2)
    public TextView textViewDate2;

    @BindView(R.id.tv_date3)
    public TextView textViewDate3;

    @BindView(R.id.tv_info)
    public WebView webViewInfo;

    /**
     * Loads judge data passed when row is clicked.
     *
     */
    public final void populateJudge() {
        judgeInfo = (JudgeInfo) getIntent().getSerializableExtra("obj");
        // With no "obj" extra the views are left unfilled.
        if (judgeInfo != null) {
            // An empty string shows as "N/A". The getters must return non-null strings, because
            // equals is called on each result.
            String name = judgeInfo.getJudgeName().equals("") ? "N/A" : judgeInfo.getJudgeName();
            textViewJudge.setText(name);


            name = judgeInfo.getAppointmentDate().equals("") ? "N/A" : judgeInfo.getAppointmentDate();
            textViewDate1.setText(name);


            name = judgeInfo.getDateOfBirth().equals("") ? "N/A" : judgeInfo.getDateOfBirth();
            textViewDate2.setText(name);

            name = judgeInfo.getRetirementDate().equals("") ? "N/A" : judgeInfo.getRetirementDate();
            textViewDate3.setText(name);


            String info = judgeInfo.getOtherInfo();
            // With a null base URL, relative links in the HTML have no site to resolve against,
            // and the markup is read as UTF-8.
            webViewInfo.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);

            // appHelper and its image options come from BaseActivity.
            ImageLoader.getInstance().displayImage(judgeInfo.getImage(), imageView, appHelper.imageOptions, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge_detail);

        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Judge Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        populateJudge();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // action_search is expected in the menu built by the superclass call, and it is hidden on
        // this screen.
        super.onCreateOptionsMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
        return true;
    }
}
