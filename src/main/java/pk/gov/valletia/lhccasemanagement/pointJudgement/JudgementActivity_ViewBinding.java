/*
 * Connects JudgementActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds each required view in the source hierarchy and stores it in the activity's
 * fields. It also routes clicks on four buttons (reported, green, submit and clear) to the
 * activity's handler methods. unbind reverses that work by nulling the activity's fields and
 * detaching the four click listeners, and it may run only once. The layout must contain every id
 * looked up, with a widget of the declared type, or construction throws.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class JudgementActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null so that a second unbind call can
   * be detected.
   */
  public JudgementActivity target;

  /**
   * Holds the same View as target.buttonReported. This field and the three below keep the buttons
   * reachable after unbind has nulled the activity's fields, so their listeners can still be
   * detached.
   */
  public View viewReported;

  public View viewGreen;

  public View viewSubmit;

  public View viewClear;

  // Looks up the activity's views by id and wires the button click handlers.
  public JudgementActivity_ViewBinding(final JudgementActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message. If btn_reported is missing,
    // the failure names both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.btn_reported, "field 'buttonReported' and method 'reportedClicked'");
    target.buttonReported = Utils.castView(view, R.id.btn_reported, "field 'buttonReported'", Button.class);
    viewReported = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one, so rapid repeated taps do not queue several reportedClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reportedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_green, "field 'buttonGreen' and method 'greenClicked'");
    target.buttonGreen = Utils.castView(view, R.id.btn_green, "field 'buttonGreen'", Button.class);
    viewGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.greenClicked();
      }
    });
    // Views without handlers are found and cast in one step, which throws if the id is missing or
    // the view is not the requested class.
    target.linearLayoutReported = Utils.findRequiredViewAsType(source, R.id.ll_reported, "field 'linearLayoutReported'", LinearLayout.class);
    target.linearLayoutGreen = Utils.findRequiredViewAsType(source, R.id.ll_green, "field 'linearLayoutGreen'", LinearLayout.class);
    target.spinnerYearReport = Utils.findRequiredViewAsType(source, R.id.sp_year_report, "field 'spinnerYearReport'", Spinner.class);
    target.spinnerJudgeReport = Utils.findRequiredViewAsType(source, R.id.sp_judge_report, "field 'spinnerJudgeReport'", Spinner.class);
    target.etCaseNo = Utils.findRequiredViewAsType(source, R.id.et_case_no_report, "field 'etCaseNo'", EditText.class);
    target.etCitation = Utils.findRequiredViewAsType(source, R.id.et_citation_tag, "field 'etCitation'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDecisionFrom = Utils.findRequiredViewAsType(source, R.id.et_decision_from, "field 'etDecisionFrom'", EditText.class);
    target.etUploadedFrom = Utils.findRequiredViewAsType(source, R.id.et_uploaded_from, "field 'etUploadedFrom'", EditText.class);
    target.etDecisionTo = Utils.findRequiredViewAsType(source, R.id.et_decision_to, "field 'etDecisionTo'", EditText.class);
    target.etUploadedTo = Utils.findRequiredViewAsType(source, R.id.et_uploaded_to, "field 'etUploadedTo'", EditText.class);
    // Submit and clear follow the same steps as the two buttons above: look up the view, cast it,
    // keep the View for unbind, then attach a debounced listener that calls the activity's
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'buttonSubmit' and method 'buttonSubmitClicked'");
    target.buttonSubmit = Utils.castView(view, R.id.btn_submit, "field 'buttonSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'buttonClear' and method 'clearClicked'");
    target.buttonClear = Utils.castView(view, R.id.btn_clear, "field 'buttonClear'", Button.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearClicked();
      }
    });
    target.spTagGreen = Utils.findRequiredViewAsType(source, R.id.sp_tag_word, "field 'spTagGreen'", Spinner.class);
    target.etCaseNoGreen = Utils.findRequiredViewAsType(source, R.id.et_case_no, "field 'etCaseNoGreen'", EditText.class);
    target.etHearingDateGreen = Utils.findRequiredViewAsType(source, R.id.et_hearing_date, "field 'etHearingDateGreen'", EditText.class);
    target.etPartyNameGreen = Utils.findRequiredViewAsType(source, R.id.et_parties, "field 'etPartyNameGreen'", EditText.class);
  }

  @Override
  public void unbind() {
    JudgementActivity target = this.target;
    // The first call sets target to null, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view hierarchy is
    // not held through the activity.
    target.buttonReported = null;
    target.buttonGreen = null;
    target.linearLayoutReported = null;
    target.linearLayoutGreen = null;
    target.spinnerYearReport = null;
    target.spinnerJudgeReport = null;
    target.etCaseNo = null;
    target.etCitation = null;
    target.etTitle = null;
    target.etDecisionFrom = null;
    target.etUploadedFrom = null;
    target.etDecisionTo = null;
    target.etUploadedTo = null;
    target.buttonSubmit = null;
    target.buttonClear = null;
    target.spTagGreen = null;
    target.etCaseNoGreen = null;
    target.etHearingDateGreen = null;
    target.etPartyNameGreen = null;

    // Listeners are removed through the retained View fields, because the activity's button fields
    // were already nulled above.
    viewReported.setOnClickListener(null);
    viewReported = null;
    viewGreen.setOnClickListener(null);
    viewGreen = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
