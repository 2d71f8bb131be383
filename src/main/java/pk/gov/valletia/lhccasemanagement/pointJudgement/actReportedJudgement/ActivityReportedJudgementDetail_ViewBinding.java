/*
 * Butter Knife binding for the judgement detail screen. The constructor looks up each annotated
 * view of the activity by id in the given root view and stores it in the matching public field.
 * unbind clears those fields again. ButterKnife.bind in the activity creates an instance, and it
 * must run after the layout is inflated or the lookups fail.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actReportedJudgement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ActivityReportedJudgementDetail_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which also marks the binding as cleared.
     */
    public ActivityReportedJudgementDetail target;

    public ActivityReportedJudgementDetail_ViewBinding(ActivityReportedJudgementDetail target, View source) {
        // Kept so that unbind knows which activity's fields to clear.
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different class. The quoted text names the field in that error.
        target.textViewLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'textViewLabelTitle'", TextView.class);
        target.textViewLabelCategory = Utils.findRequiredViewAsType(source, R.id.tv_label_category, "field 'textViewLabelCategory'", TextView.class);
        target.textViewLabelCitation = Utils.findRequiredViewAsType(source, R.id.tv_label_citation, "field 'textViewLabelCitation'", TextView.class);
        target.textViewLabelOtherCitation = Utils.findRequiredViewAsType(source, R.id.tv_label_other_citation, "field 'textViewLabelOtherCitation'", TextView.class);
        target.textViewLabelDecisionDate = Utils.findRequiredViewAsType(source, R.id.tv_label_dec_date, "field 'textViewLabelDecisionDate'", TextView.class);
        target.textViewLabelTagLine = Utils.findRequiredViewAsType(source, R.id.tv_label_tagline, "field 'textViewLabelTagLine'", TextView.class);
        target.textViewLabelJudgeName = Utils.findRequiredViewAsType(source, R.id.tv_label_judge, "field 'textViewLabelJudgeName'", TextView.class);
        target.textViewCaseNo = Utils.findRequiredViewAsType(source, R.id.tv_case_no, "field 'textViewCaseNo'", TextView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
        target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'textViewCategory'", TextView.class);
        target.textViewCitation = Utils.findRequiredViewAsType(source, R.id.tv_citation, "field 'textViewCitation'", TextView.class);
        target.textViewOtherCitation = Utils.findRequiredViewAsType(source, R.id.tv_other_citation, "field 'textViewOtherCitation'", TextView.class);
        target.textViewDecisionDate = Utils.findRequiredViewAsType(source, R.id.tv_decision_date, "field 'textViewDecisionDate'", TextView.class);
        target.textViewTagLine = Utils.findRequiredViewAsType(source, R.id.tv_tag_line, "field 'textViewTagLine'", TextView.class);
        target.textViewJudgeName = Utils.findRequiredViewAsType(source, R.id.tv_judge_name, "field 'textViewJudgeName'", TextView.class);
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        // The id tv_judgement must be a Button in the layout, not a plain TextView, or the type
        // check fails.
        target.buttonJudgement = Utils.findRequiredViewAsType(source, R.id.tv_judgement, "field 'buttonJudgement'", Button.class);
    }

    @Override
    public void unbind() {
        ActivityReportedJudgementDetail target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above sees it on any later call.
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so they can be released
        // along with the layout.
        target.textViewLabelTitle = null;
        target.textViewLabelCategory = null;
        target.textViewLabelCitation = null;
        target.textViewLabelOtherCitation = null;
        target.textViewLabelDecisionDate = null;
        target.textViewLabelTagLine = null;
        target.textViewLabelJudgeName = null;
        target.textViewCaseNo = null;
        target.textViewTitle = null;
        target.textViewCategory = null;
        target.textViewCitation = null;
        target.textViewOtherCitation = null;
        target.textViewDecisionDate = null;
        target.textViewTagLine = null;
        target.textViewJudgeName = null;
        target.llCategory = null;
        target.buttonJudgement = null;
    }
}
