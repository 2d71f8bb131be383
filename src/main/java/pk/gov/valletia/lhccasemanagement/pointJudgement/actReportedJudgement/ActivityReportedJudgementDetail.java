/*
 * Detail screen for one judgement, which the list passes in as the Serializable extra "obj".
 * onCreate inflates the layout, binds the views and sets up the action bar. populateViews then
 * fills the fixed labels and the values, showing "N/A" for an empty field. It also wires the
 * button to open the judgement's PDF link through an ACTION_VIEW intent. The options menu comes
 * from the base class, with its search item hidden.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.casemodel.Judgement;
import app.util.DialogHelper;

import pk.gov.valletia.lhccasemanagement.BaseActivity;
import pk.gov.valletia.lhccasemanagement.R;

public class ActivityReportedJudgementDetail extends BaseActivity {


    @BindView(R.id.tv_label_title)
    public TextView textViewLabelTitle;
    @BindView(R.id.tv_label_category)
    public TextView textViewLabelCategory;
    @BindView(R.id.tv_label_citation)
    public TextView textViewLabelCitation;
    @BindView(R.id.tv_label_other_citation)
    public TextView textViewLabelOtherCitation;
    @BindView(R.id.tv_label_dec_date)
    public TextView textViewLabelDecisionDate;
    @BindView(R.id.tv_label_tagline)
    public TextView textViewLabelTagLine;
    @BindView(R.id.tv_label_judge)
    public TextView textViewLabelJudgeName;

    @BindView(R.id.tv_case_no)
    public TextView textViewCaseNo;
    @BindView(R.id.tv_title)
    public TextView textViewTitle;
    @BindView(R.id.tv_category)
    public TextView textViewCategory;
    @BindView(R.id.tv_citation)
    public TextView textViewCitation;
    @BindView(R.id.tv_other_citation)
    public TextView textViewOtherCitation;
    @BindView(R.id.tv_decision_date)
    public TextView textViewDecisionDate;
    @BindView(R.id.tv_tag_line)
    public TextView textViewTagLine;
    @BindView(R.id.tv_judge_name)
    public TextView textViewJudgeName;
    @BindView(R.id.tv_judgement)
    public Button buttonJudgement;
    @BindView(R.id.ll_category)
    public LinearLayout llCategory;
    public Judgement judgement;


    public final void populateViews() {
        // This is null when the screen starts without the extra. The values then stay as the
        // layout defines them, and a tap on the button throws inside the try and ends in the error
        // dialog.
        judgement = (Judgement) getIntent().getSerializableExtra("obj");

        // setting text for labels
        textViewLabelTitle.setText("Title");
        textViewLabelCategory.setText("Category");
        textViewLabelJudgeName.setText("Judge");
        textViewLabelDecisionDate.setText("Decision Date");
        textViewLabelCitation.setText("LHC Citation");
        textViewLabelOtherCitation.setText("Other Citations");
        textViewLabelTagLine.setText("Tag Line");

        if (judgement != null) {
            // Each value shows "N/A" only when the field is exactly the empty string. For example,
            // case number "123" shows as "Case # 123", and "" shows as "N/A". Each getter must
            // return non-null, since equals is called on its result.
            textViewJudgeName.setText(((judgement.getJudgeName().equals("")) ? "N/A" : judgement.getJudgeName()));
            textViewCaseNo.setText(((judgement.getCaseNo().equals("")) ? "N/A" : "Case # " + judgement.getCaseNo()));
            textViewCategory.setText(((judgement.getCaseCategory().equals("")) ? "N/A" : judgement.getCaseCategory()));
            textViewCitation.setText(((judgement.getCitation().equals("")) ? "N/A" : judgement.getCitation()));
            textViewOtherCitation.setText(((judgement.getOtherCitations().equals("")) ? "N/A" : judgement.getOtherCitations()));
            textViewDecisionDate.setText(((judgement.getDecisionDate().equals("")) ? "N/A" : judgement.getDecisionDate()));
            textViewTitle.setText(((judgement.getTitle().equals("")) ? "N/A" : judgement.getTitle()));
            textViewTagLine.setText(((judgement.getTagLine().equals("")) ? "N/A" : judgement.getTagLine()));
            // Unlike the text above, this check trims first. A category of only spaces therefore
            // hides the row, even though its text is the spaces rather than "N/A".
            llCategory.setVisibility(judgement.getCaseCategory().trim().equals("") ? View.GONE : View.VISIBLE);

        }


        // The listener is set even when judgement is null, so the button responds whenever the
        // screen is shown.
        buttonJudgement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from parsing the link or starting the intent prints a stack trace
                // and a dialog says the judgement cannot be opened. An example is no installed app
                // handling the link.
                try {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(judgement.getJudgementPdf()));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogHelper.getInstance().showOkDialog(ActivityReportedJudgementDetail.this, "Application Error", "Unable to open the judgement.", null, false);
                }
            }
        });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reported_judgement_detail);
        // Binding must come before populateViews, which writes into the bound fields.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("View Judgment");
        populateViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         // The base class is expected to add a menu that contains action_search. If it does not,
         // findItem returns null and the next line throws.
         super.onCreateOptionsMenu(menu);

         // hide the search item on this screen
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);


        // Returning true lets the menu be displayed.
        return true;
    }
}
