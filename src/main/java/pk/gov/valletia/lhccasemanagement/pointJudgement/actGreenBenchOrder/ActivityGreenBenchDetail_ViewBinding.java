/*
 * Binds ActivityGreenBenchDetail's twelve view fields (five labels, six values and the Order
 * button) to views in the given hierarchy, and clears them again on unbind. Unlike the
 * JudgementActivity binding, this one attaches no click listener. The activity sets the Order
 * button's listener itself in showOrderDetails, so unbind has no listener to detach. Every id must
 * exist in the layout and match the declared widget type, or the constructor throws before the
 * activity can use any field.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivityGreenBenchDetail_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as already released.
   */
  public ActivityGreenBenchDetail target;

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped view; fields assigned
   * before that point keep their values.
   */
  public ActivityGreenBenchDetail_ViewBinding(ActivityGreenBenchDetail target, View source) {
    this.target = target;

    target.textViewLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'textViewLabelTitle'", TextView.class);
    target.textViewLabelCategory = Utils.findRequiredViewAsType(source, R.id.tv_label_category, "field 'textViewLabelCategory'", TextView.class);
    target.textViewLabelJudgeName = Utils.findRequiredViewAsType(source, R.id.tv_label_judge, "field 'textViewLabelJudgeName'", TextView.class);
    target.textViewLabelHearingDate = Utils.findRequiredViewAsType(source, R.id.tv_label_hear_date, "field 'textViewLabelHearingDate'", TextView.class);
    target.textViewLabelShortOrder = Utils.findRequiredViewAsType(source, R.id.tv_label_short_order, "field 'textViewLabelShortOrder'", TextView.class);
    target.textViewCaseNo = Utils.findRequiredViewAsType(source, R.id.tv_case_no, "field 'textViewCaseNo'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'textViewCategory'", TextView.class);
    target.textViewJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'textViewJudge'", TextView.class);
    target.textViewHearDate = Utils.findRequiredViewAsType(source, R.id.tv_hear_date, "field 'textViewHearDate'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewShortOrder = Utils.findRequiredViewAsType(source, R.id.tv_short_order, "field 'textViewShortOrder'", TextView.class);
    // The button is only stored here; its click handling is set up by the activity.
    target.buttonOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'buttonOrder'", Button.class);
  }

  @Override
  public void unbind() {
    ActivityGreenBenchDetail target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they are not kept alive
    // through the activity.
    target.textViewLabelTitle = null;
    target.textViewLabelCategory = null;
    target.textViewLabelJudgeName = null;
    target.textViewLabelHearingDate = null;
    target.textViewLabelShortOrder = null;
    target.textViewCaseNo = null;
    target.textViewCategory = null;
    target.textViewJudge = null;
    target.textViewHearDate = null;
    target.textViewTitle = null;
    target.textViewShortOrder = null;
    target.buttonOrder = null;
  }
}
