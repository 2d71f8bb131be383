/*
 * Connects each @BindView field of ActivityMyCopies to the layout view with the same id, and
 * unbind sets every one back to null. ButterKnife.bind on the activity uses the single-argument
 * constructor, which searches the window's decor view.
 */
package pk.gov.valletia.lhccasemanagement.mycopy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ActivityMyCopies_ViewBinding implements Unbinder {
  private ActivityMyCopies target;

  public ActivityMyCopies_ViewBinding(ActivityMyCopies target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyCopies_ViewBinding(ActivityMyCopies target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class; the quoted
    // field name appears in the exception raised when the view is missing.
    target.recyclerViewRFC = Utils.findRequiredViewAsType(source, R.id.recycler_view_rfc, "field 'recyclerViewRFC'", RecyclerView.class);
    target.recyclerViewCIP = Utils.findRequiredViewAsType(source, R.id.recycler_view_cip, "field 'recyclerViewCIP'", RecyclerView.class);
    target.tvRFCCount = Utils.findRequiredViewAsType(source, R.id.tv_rfc_count, "field 'tvRFCCount'", TextView.class);
    target.tvCIPCount = Utils.findRequiredViewAsType(source, R.id.tv_cip_count, "field 'tvCIPCount'", TextView.class);
    target.tvRFC = Utils.findRequiredViewAsType(source, R.id.tv_rfc, "field 'tvRFC'", TextView.class);
    target.tvCIP = Utils.findRequiredViewAsType(source, R.id.tv_cip, "field 'tvCIP'", TextView.class);
    target.llRFC = Utils.findRequiredViewAsType(source, R.id.ll_ready_for_collection, "field 'llRFC'", LinearLayout.class);
    target.llCIP = Utils.findRequiredViewAsType(source, R.id.ll_copy_in_progress, "field 'llCIP'", LinearLayout.class);
    target.textViewNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing_full, "field 'textViewNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityMyCopies target = this.target;
    // A second unbind throws, because target is cleared before the fields are, so the fields are
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRFC = null;
    target.recyclerViewCIP = null;
    target.tvRFCCount = null;
    target.tvCIPCount = null;
    target.tvRFC = null;
    target.tvCIP = null;
    target.llRFC = null;
    target.llCIP = null;
    target.textViewNothing = null;
  }
}
