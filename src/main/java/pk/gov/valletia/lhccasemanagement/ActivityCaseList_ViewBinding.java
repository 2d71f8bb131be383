/*
 * Wires the case list screen's two view fields to views found by id in the given root, and clears
 * them again on unbind. A missing or wrongly typed view makes the constructor throw with the
 * quoted field name.
 */
package pk.gov.valletia.lhccasemanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ActivityCaseList_ViewBinding implements Unbinder {
  public ActivityCaseList target;

  public ActivityCaseList_ViewBinding(ActivityCaseList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCaseList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.textViewNothing = null;
  }
}
