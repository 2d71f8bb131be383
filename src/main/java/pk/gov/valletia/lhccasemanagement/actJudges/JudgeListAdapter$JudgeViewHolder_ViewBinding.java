/*
 * Binds the title, appointment-date and picture fields of a judge row holder to the views with
 * matching ids in the row, where Utils fails if a view is missing or of another type; unbind
 * clears those three fields and drops the holder reference.
 */
package pk.gov.valletia.lhccasemanagement.actJudges;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class JudgeListAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  public JudgeListAdapter.JudgeViewHolder target;

  public JudgeListAdapter$JudgeViewHolder_ViewBinding(JudgeListAdapter.JudgeViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'title'", TextView.class);
    target.appDate = Utils.findRequiredViewAsType(source,R.id.tv_app_date, "field 'appDate'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source,R.id.iv_judge, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    JudgeListAdapter.JudgeViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.appDate = null;
    target.image = null;
  }
}
