/*
 * Assigns each of the detail screen's eleven view fields from the given root view by id, and nulls
 * them all on unbind. Lookups run in the order written, so the first missing or wrongly typed view
 * aborts the constructor with an exception naming that field, leaving later fields unassigned.
 * unbind may run once; a second call throws because target has already been cleared.
 */
package pk.gov.valletia.lhccasemanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ActivityDetail_ViewBinding implements Unbinder {
  public ActivityDetail target;

  public ActivityDetail_ViewBinding(ActivityDetail target, View source) {
    this.target = target;

    // The quoted string only labels the error when the view is missing; the view's type is checked
    // against the class in the last argument.
    target.textViewJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge_name, "field 'textViewJudge'", TextView.class);
    target.textViewCaseNo = Utils.findRequiredViewAsType(source, R.id.tv_case_no, "field 'textViewCaseNo'", TextView.class);
    target.textViewCat = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'textViewCat'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'textViewType'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewLawyer = Utils.findRequiredViewAsType(source, R.id.tv_lawyer, "field 'textViewLawyer'", TextView.class);
    target.textViewRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'textViewRemarks'", TextView.class);
    target.textViewIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'textViewIssueDate'", TextView.class);
    target.textViewCaseExtra = Utils.findRequiredViewAsType(source, R.id.tv_case_extra, "field 'textViewCaseExtra'", TextView.class);
    // The two row containers are looked up as LinearLayouts so bindDetails can hide whole rows.
    target.linearLayoutIssueDate = Utils.findRequiredViewAsType(source, R.id.ll_issue_date, "field 'linearLayoutIssueDate'", LinearLayout.class);
    target.linearLayoutCaseExtra = Utils.findRequiredViewAsType(source, R.id.ll_case_extra, "field 'linearLayoutCaseExtra'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the member reference has been reset.
    ActivityDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewJudge = null;
    target.textViewCaseNo = null;
    target.textViewCat = null;
    target.textViewType = null;
    target.textViewTitle = null;
    target.textViewLawyer = null;
    target.textViewRemarks = null;
    target.textViewIssueDate = null;
    target.textViewCaseExtra = null;
    target.linearLayoutIssueDate = null;
    target.linearLayoutCaseExtra = null;
  }
}
