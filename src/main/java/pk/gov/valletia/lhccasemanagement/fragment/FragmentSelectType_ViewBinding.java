/*
 * Binds FragmentSelectType's recyclerView to the view with id rv_types under the given root, and
 * clears it again on unbind. Construction throws if that view is missing or has another type. A
 * second unbind throws IllegalStateException.
 */
package pk.gov.valletia.lhccasemanagement.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class FragmentSelectType_ViewBinding implements Unbinder {
  public FragmentSelectType target;

  public FragmentSelectType_ViewBinding(FragmentSelectType target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSelectType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind call fail the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
