/*
 * Binds ActivityGreenBenchOrder's RecyclerView and tv_nothing TextView from the layout, throwing
 * if either id is missing or of the wrong type, and nulls both on unbind.
 */
package pk.gov.valletia.lhccasemanagement.pointJudgement.actGreenBenchOrder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivityGreenBenchOrder_ViewBinding implements Unbinder {
  public ActivityGreenBenchOrder target;

  public ActivityGreenBenchOrder_ViewBinding(ActivityGreenBenchOrder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityGreenBenchOrder target = this.target;
    // Because the first unbind sets target to null, a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewNothing = null;
  }
}
