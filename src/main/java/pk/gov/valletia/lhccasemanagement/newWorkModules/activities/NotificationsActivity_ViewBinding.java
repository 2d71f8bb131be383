/*
 * Binds the swipe-refresh layout into NotificationsActivity and clears it again on unbind; the
 * recycler view is looked up by the activity itself.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  public NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
  }
}
