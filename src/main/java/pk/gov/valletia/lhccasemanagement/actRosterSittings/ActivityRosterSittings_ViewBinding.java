/*
 * Connects the roster screen's spinner, radio group, two radio buttons and PDF button to their
 * views by id, failing through Utils when a view is missing or of another type, and routes clicks
 * on the PDF button to viewPDFClicked. unbind nulls those fields, removes the click listener and
 * throws if called twice.
 */
package pk.gov.valletia.lhccasemanagement.actRosterSittings;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivityRosterSittings_ViewBinding implements Unbinder {
  public ActivityRosterSittings target;

  public View buttonView;

  public ActivityRosterSittings_ViewBinding(final ActivityRosterSittings target, View source) {
    this.target = target;

    View view;
    target.spinnerWeek = Utils.findRequiredViewAsType(source,R.id.sp_week, "field 'spinnerWeek'", Spinner.class);
    target.radioGroupBench = Utils.findRequiredViewAsType(source,R.id.rg_bench, "field 'radioGroupBench'", RadioGroup.class);
    target.radioButtonBench = Utils.findRequiredViewAsType(source,R.id.rb_bench, "field 'radioButtonBench'", RadioButton.class);
    target.radioButtonSeat = Utils.findRequiredViewAsType(source,R.id.rb_seat, "field 'radioButtonSeat'", RadioButton.class);
    view = Utils.findRequiredView(source,R.id.btn_view_pdf, "field 'buttonViewPDF' and method 'viewPDFClicked'");
    target.buttonViewPDF = Utils.castView(view,R.id.btn_view_pdf, "field 'buttonViewPDF'", Button.class);
    // The button view is kept so unbind can remove its listener later.
    buttonView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap within that window starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPDFClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityRosterSittings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerWeek = null;
    target.radioGroupBench = null;
    target.radioButtonBench = null;
    target.radioButtonSeat = null;
    target.buttonViewPDF = null;

    // Clearing the listener lets the view stop holding the activity through the anonymous click
    // handler.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
