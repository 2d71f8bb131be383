package pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import i1.c_2;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Binding for ActivityGreenBenchDetail. The field names in the quoted strings must match the
 * activity's fields.
 */
public class ActivityGreenBenchDetail_ViewBinding implements Unbinder {
  public ActivityGreenBenchDetail target;

  public ActivityGreenBenchDetail_ViewBinding(ActivityGreenBenchDetail target, View source) {
    this.target = target;

    // Labels are bound first, then the value views. Their text is set later in showOrderDetails.
    target.textViewLabelTitle = c_2.c(source, R.id.tv_label_title, "field 'textViewLabelTitle'", TextView.class);
    target.textViewLabelCategory = c_2.c(source, R.id.tv_label_category, "field 'textViewLabelCategory'", TextView.class);
    target.textViewLabelJudgeName = c_2.c(source, R.id.tv_label_judge, "field 'textViewLabelJudgeName'", TextView.class);
    target.textViewLabelHearingDate = c_2.c(source, R.id.tv_label_hear_date, "field 'textViewLabelHearingDate'", TextView.class);
    target.textViewLabelShortOrder = c_2.c(source, R.id.tv_label_short_order, "field 'textViewLabelShortOrder'", TextView.class);
    target.textViewCaseNo = c_2.c(source, R.id.tv_case_no, "field 'textViewCaseNo'", TextView.class);
    target.textViewCategory = c_2.c(source, R.id.tv_category, "field 'textViewCategory'", TextView.class);
    target.textViewJudge = c_2.c(source, R.id.tv_judge, "field 'textViewJudge'", TextView.class);
    target.textViewHearDate = c_2.c(source, R.id.tv_hear_date, "field 'textViewHearDate'", TextView.class);
    target.textViewTitle = c_2.c(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewShortOrder = c_2.c(source, R.id.tv_short_order, "field 'textViewShortOrder'", TextView.class);
    // The button is only looked up here. Its click listener is set in showOrderDetails, not by
    // this binding.
    target.buttonOrder = c_2.c(source, R.id.btn_order, "field 'buttonOrder'", Button.class);
  }
}
