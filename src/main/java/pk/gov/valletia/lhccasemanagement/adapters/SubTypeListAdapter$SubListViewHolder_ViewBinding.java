/*
 * Binds the title text and icon image of a list row into a SubTypeListAdapter.SubListViewHolder
 * and releases them. The constructor finds each view by id in source and stores it on the holder.
 * unbind nulls both fields and its own target, so only the first call succeeds.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class SubTypeListAdapter$SubListViewHolder_ViewBinding implements Unbinder {
  public SubTypeListAdapter.SubListViewHolder target;

  public SubTypeListAdapter$SubListViewHolder_ViewBinding(SubTypeListAdapter.SubListViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Throws if iv_image is missing from source or is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubTypeListAdapter.SubListViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
  }
}
