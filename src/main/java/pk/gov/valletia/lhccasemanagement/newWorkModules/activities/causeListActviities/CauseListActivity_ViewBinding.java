/*
 * Looks up the cause-list screen's views in a given view hierarchy and stores them in the fields
 * of a CauseListActivity. Seven buttons are wired to activity methods through debouncing click
 * listeners. Each button's view is also kept in this object so unbind() can detach its listener
 * later. The constructor must run first; unbind() may then be called once, and it clears both the
 * activity's view fields and the listeners.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Keeps the activity and the listener-bearing views so that unbind() can release exactly what the
 * constructor attached.
 */
public class CauseListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null and uses that as its
   * already-unbound marker.
   */
  public CauseListActivity target;

  /**
   * These seven fields hold the button views that received click listeners; they are nulled only
   * in unbind().
   */
  public View viewUrgent;

  public View viewSupplementary;

  public View viewRegular;

  public View viewWhiteRegular;

  public View viewRedRegular;

  public View viewWhiteSupp;

  public View viewRedSupp;

  @UiThread
  public CauseListActivity_ViewBinding(final CauseListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message, naming the field when the id
    // is absent or the view has another type.
    target.textViewBenchType = Utils.findRequiredViewAsType(source, R.id.tv_bench_type, "field 'textViewBenchType'", TextView.class);
    target.textViewBench = Utils.findRequiredViewAsType(source, R.id.tv_bench, "field 'textViewBench'", TextView.class);
    target.textViewSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'textViewSeat'", TextView.class);
    target.spinnerCauseList = Utils.findRequiredViewAsType(source, R.id.sp_cause_list, "field 'spinnerCauseList'", Spinner.class);
    target.spinnerBatchList = Utils.findRequiredViewAsType(source, R.id.sp_batch_list, "field 'spinnerBatchList'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewCauseListUrgent = Utils.findRequiredViewAsType(source, R.id.recycler_view_cause_list, "field 'recyclerViewCauseListUrgent'", RecyclerView.class);
    target.recyclerViewCauseListSupp = Utils.findRequiredViewAsType(source, R.id.recycler_view_cause_list_supp, "field 'recyclerViewCauseListSupp'", RecyclerView.class);
    target.recyclerViewCauseListReg = Utils.findRequiredViewAsType(source, R.id.recycler_view_cause_list_regular, "field 'recyclerViewCauseListReg'", RecyclerView.class);
    target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast for the activity field,
    // stored for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_urgent, "field 'buttonUrgent' and method 'urgentClicked'");
    target.buttonUrgent = Utils.castView(view, R.id.btn_urgent, "field 'buttonUrgent'", Button.class);
    viewUrgent = view;
    // The debouncing base class forwards a click to doClick only when a previous click is not
    // still being handled, so a quick double tap calls urgentClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.urgentClicked();
      }
    });
    // Same pattern as the urgent button: cast, remember the view, and route debounced clicks to
    // supplementaryClicked.
    view = Utils.findRequiredView(source, R.id.btn_supplementary, "field 'buttonSupplementary' and method 'supplementaryClicked'");
    target.buttonSupplementary = Utils.castView(view, R.id.btn_supplementary, "field 'buttonSupplementary'", Button.class);
    viewSupplementary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supplementaryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regular, "field 'buttonRegular' and method 'regularClicked'");
    target.buttonRegular = Utils.castView(view, R.id.btn_regular, "field 'buttonRegular'", Button.class);
    viewRegular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.regularClicked();
      }
    });
    // The layout is only stored; unlike the buttons around it, it gets no click listener and so
    // has no matching view field here.
    target.linearLayoutCaseColorRegular = Utils.findRequiredViewAsType(source, R.id.ll_case_color_regular, "field 'linearLayoutCaseColorRegular'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_white_regular, "field 'buttonWhiteRegular' and method 'whiteClickedRegular'");
    target.buttonWhiteRegular = Utils.castView(view, R.id.btn_white_regular, "field 'buttonWhiteRegular'", Button.class);
    viewWhiteRegular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.whiteClickedRegular();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_red_regular, "field 'buttonRedRegular' and method 'redClickedRegular'");
    target.buttonRedRegular = Utils.castView(view, R.id.btn_red_regular, "field 'buttonRedRegular'", Button.class);
    viewRedRegular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redClickedRegular();
      }
    });
    // Same as the regular layout: bound for display only, with the white and red supplementary
    // buttons wired after it.
    target.linearLayoutCaseColorSupp = Utils.findRequiredViewAsType(source, R.id.ll_case_color_supp, "field 'linearLayoutCaseColorSupp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_white_supp, "field 'buttonWhiteSupp' and method 'whiteClickedSupp'");
    target.buttonWhiteSupp = Utils.castView(view, R.id.btn_white_supp, "field 'buttonWhiteSupp'", Button.class);
    viewWhiteSupp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.whiteClickedSupp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_red_supp, "field 'buttonRedSupp' and method 'redClickedSupp'");
    target.buttonRedSupp = Utils.castView(view, R.id.btn_red_supp, "field 'buttonRedSupp'", Button.class);
    viewRedSupp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redClickedSupp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the activity's views are released.
    CauseListActivity target = this.target;
    // A second call throws instead of silently doing nothing, so double unbinding shows up as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means even a failure later in this method leaves the binding
    // marked as cleared.
    this.target = null;

    target.textViewBenchType = null;
    target.textViewBench = null;
    target.textViewSeat = null;
    target.spinnerCauseList = null;
    target.spinnerBatchList = null;
    target.recyclerView = null;
    target.recyclerViewCauseListUrgent = null;
    target.recyclerViewCauseListSupp = null;
    target.recyclerViewCauseListReg = null;
    target.textViewNothing = null;
    target.buttonUrgent = null;
    target.buttonSupplementary = null;
    target.buttonRegular = null;
    target.linearLayoutCaseColorRegular = null;
    target.buttonWhiteRegular = null;
    target.buttonRedRegular = null;
    target.linearLayoutCaseColorSupp = null;
    target.buttonWhiteSupp = null;
    target.buttonRedSupp = null;

    // Removing each listener stops a later click from calling into the released activity; the
    // stored views are never null here because the constructor assigned all seven and a repeat
    // call already threw above.
    viewUrgent.setOnClickListener(null);
    viewUrgent = null;
    viewSupplementary.setOnClickListener(null);
    viewSupplementary = null;
    viewRegular.setOnClickListener(null);
    viewRegular = null;
    viewWhiteRegular.setOnClickListener(null);
    viewWhiteRegular = null;
    viewRedRegular.setOnClickListener(null);
    viewRedRegular = null;
    viewWhiteSupp.setOnClickListener(null);
    viewWhiteSupp = null;
    viewRedSupp.setOnClickListener(null);
    viewRedSupp = null;
  }
}
