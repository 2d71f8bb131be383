package pk.gov.valletia.lhccasemanagement.actRosterSittings;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;

import i1.ClickListener;
import i1.ViewFinder;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Binds the spinner, the radio controls and the button to the activity, and sends button clicks to
 * viewPDFClicked.
 */
public class ActivityRosterSittings_ViewBinding implements Unbinder {
  public ActivityRosterSittings target;

  public View buttonView;

  public ActivityRosterSittings_ViewBinding(final ActivityRosterSittings target, View source) {
    this.target = target;

    View view;
    target.spinnerWeek = i1.ViewFinder.findView(source,R.id.sp_week, "field 'spinnerWeek'", Spinner.class);
    target.radioGroupBench = i1.ViewFinder.findView(source,R.id.rg_bench, "field 'radioGroupBench'", RadioGroup.class);
    target.radioButtonBench = i1.ViewFinder.findView(source,R.id.rb_bench, "field 'radioButtonBench'", RadioButton.class);
    target.radioButtonSeat = i1.ViewFinder.findView(source,R.id.rb_seat, "field 'radioButtonSeat'", RadioButton.class);
    // The raw view is looked up once so that it can fill the typed field and also receive the
    // click listener.
    view = i1.ViewFinder.findRawView(source,R.id.btn_view_pdf, "field 'buttonViewPDF' and method 'viewPDFClicked'");
    target.buttonViewPDF = i1.ViewFinder.castView(view,R.id.btn_view_pdf, "field 'buttonViewPDF'", Button.class);
    buttonView = view;
    // target is final so the listener can capture it; every click calls viewPDFClicked.
    view.setOnClickListener(new i1.ClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPDFClicked();
      }
    });
  }
}
