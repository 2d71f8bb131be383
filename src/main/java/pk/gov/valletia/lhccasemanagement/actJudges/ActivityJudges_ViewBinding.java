/*
 * Binds the list and empty-message views of ActivityJudges by id through ButterKnife's required
 * lookup. unbind clears both once and throws on a second call.
 */
package pk.gov.valletia.lhccasemanagement.actJudges;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivityJudges_ViewBinding implements Unbinder {
  public ActivityJudges target;

  public ActivityJudges_ViewBinding(ActivityJudges target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'textViewNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityJudges target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewNothing = null;
  }
}
