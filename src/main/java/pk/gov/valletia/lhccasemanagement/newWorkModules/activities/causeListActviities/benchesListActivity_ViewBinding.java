/*
 * Connects benchesListActivity to its inflated layout. The constructor looks up each view by id
 * and stores it in the matching activity field, and it attaches click listeners to the three bench
 * buttons that call the tab handlers. unbind undoes this once, clearing the fields and detaching
 * the listeners so the activity no longer refers to its views.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.causeListActviities;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class benchesListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public benchesListActivity target;

  /**
   * The three button views are kept so that unbind can remove their click listeners.
   */
  public View viewFull;

  public View viewDivision;

  public View viewSingle;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source, so a
   * layout that lacks any of these views fails here instead of leaving a null field.
   */
  public benchesListActivity_ViewBinding(final benchesListActivity target, View source) {
    this.target = target;

    View view;
    target.spinnerSeats = Utils.findRequiredViewAsType(source, R.id.sp_seats, "field 'spinnerSeats'", Spinner.class);
    target.spinnerJudge = Utils.findRequiredViewAsType(source, R.id.sp_judges, "field 'spinnerJudge'", Spinner.class);
    target.textViewFullNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing_full, "field 'textViewFullNothing'", TextView.class);
    target.textViewDivisionNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing_division, "field 'textViewDivisionNothing'", TextView.class);
    target.textViewSingleNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing_single, "field 'textViewSingleNothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bench_full, "field 'buttonFull' and method 'fullBenchClicked'");
    target.buttonFull = Utils.castView(view, R.id.btn_bench_full, "field 'buttonFull'", Button.class);
    viewFull = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap runs fullBenchClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fullBenchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bench_division, "field 'buttonDivision' and method 'divisionBenchClicked'");
    target.buttonDivision = Utils.castView(view, R.id.btn_bench_division, "field 'buttonDivision'", Button.class);
    viewDivision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.divisionBenchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bench_single, "field 'buttonSingle' and method 'singleBenchClicked'");
    target.buttonSingle = Utils.castView(view, R.id.btn_bench_single, "field 'buttonSingle'", Button.class);
    viewSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.singleBenchClicked();
      }
    });
    target.recyclerViewFull = Utils.findRequiredViewAsType(source, R.id.rv_bench_full, "field 'recyclerViewFull'", RecyclerView.class);
    target.recyclerViewDivision = Utils.findRequiredViewAsType(source, R.id.rv_bench_division, "field 'recyclerViewDivision'", RecyclerView.class);
    target.recyclerViewSingle = Utils.findRequiredViewAsType(source, R.id.rv_bench_single, "field 'recyclerViewSingle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    benchesListActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerSeats = null;
    target.spinnerJudge = null;
    target.textViewFullNothing = null;
    target.textViewDivisionNothing = null;
    target.textViewSingleNothing = null;
    target.buttonFull = null;
    target.buttonDivision = null;
    target.buttonSingle = null;
    target.recyclerViewFull = null;
    target.recyclerViewDivision = null;
    target.recyclerViewSingle = null;

    viewFull.setOnClickListener(null);
    viewFull = null;
    viewDivision.setOnClickListener(null);
    viewDivision = null;
    viewSingle.setOnClickListener(null);
    viewSingle = null;
  }
}
