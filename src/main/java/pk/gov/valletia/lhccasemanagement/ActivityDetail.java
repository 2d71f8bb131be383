/*
 * Shows one case's details from two serialized intent extras: a header supplying the judge line
 * and a case record filling the rest. onCreate binds the views before bindDetails reads the
 * extras, since the fields are null until bound. Either extra may be absent, in which case its
 * views keep their layout text.
 */
package pk.gov.valletia.lhccasemanagement;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.casemodel.CaseDetails;
import app.casemodel.CaseHeader;

public class ActivityDetail extends BaseActivity {
    public CaseDetails caseDetail;
    public CaseHeader metadata;

    @BindView(R.id.tv_judge_name)
    public TextView textViewJudge;

    @BindView(R.id.tv_case_no)
    public TextView textViewCaseNo;

    @BindView(R.id.tv_category)
    public TextView textViewCat;

    @BindView(R.id.tv_case_type)
    public TextView textViewType;

    @BindView(R.id.tv_title)
    public TextView textViewTitle;

    @BindView(R.id.tv_lawyer)
    public TextView textViewLawyer;

    @BindView(R.id.tv_remarks)
    public TextView textViewRemarks;

    @BindView(R.id.tv_issue_date)
    public TextView textViewIssueDate;

    @BindView(R.id.tv_case_extra)
    public TextView textViewCaseExtra;

    @BindView(R.id.ll_issue_date)
    public LinearLayout linearLayoutIssueDate;

    @BindView(R.id.ll_case_extra)
    public LinearLayout linearLayoutCaseExtra;

    public final void bindDetails() {
        metadata = (CaseHeader) getIntent().getSerializableExtra("metadata");
        caseDetail = (CaseDetails) getIntent().getSerializableExtra("detail");

        if (metadata != null) {
            // Empty strings display as "N/A"; the same rule applies to every text field below.
            textViewJudge.setText(metadata.getCode().equals("") ? "N/A" : metadata.getCode());
        }

        if (caseDetail != null) {
            textViewCaseNo.setText(caseDetail.getCaseNumber().equals("") ? "N/A" : caseDetail.getCaseNumber());
            textViewCat.setText(caseDetail.getCourt().equals("") ? "N/A" : caseDetail.getCourt());
            // Goes by the getters: the lawyer view shows the case status, the remarks view shows
            // the petitioner, and the title view shows the judge name.
            textViewLawyer.setText(caseDetail.getStatus().equals("") ? "N/A" : caseDetail.getStatus());
            textViewRemarks.setText(caseDetail.getPetitioner().equals("") ? "N/A" : caseDetail.getPetitioner());
            textViewTitle.setText(caseDetail.getJudgeName().equals("") ? "N/A" : caseDetail.getJudgeName());
            textViewType.setText(caseDetail.getCaseType().equals("") ? "N/A" : caseDetail.getCaseType());

            // Pending cases show the next date in the extra section, and show the issue-date row,
            // filled with the stage, only when they are also active. Non-pending cases hide both
            // rows. For pending cases the extra row's visibility is not set, so it keeps what the
            // layout gives it.
            if (caseDetail.isPending()) {
                if(caseDetail.isActive()) {
                    linearLayoutIssueDate.setVisibility(View.VISIBLE);
                    textViewIssueDate.setText(caseDetail.getStage());
                }else{
                    linearLayoutIssueDate.setVisibility(View.GONE);
                }
                textViewCaseExtra.setText(caseDetail.getNextDate());
            } else {
                linearLayoutCaseExtra.setVisibility(View.GONE);
                linearLayoutIssueDate.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Binding must precede bindDetails, which writes into the bound fields.
        ButterKnife.bind(this);

        getSupportActionBar().setSubtitle("Case Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        bindDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the search action, expecting the inherited menu to contain it, as on the list
        // screen.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(false);

        return true;
    }
}
