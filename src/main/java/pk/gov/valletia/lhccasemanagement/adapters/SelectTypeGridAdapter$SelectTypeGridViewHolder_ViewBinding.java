/*
 * Binds the name text and icon image of a grid tile into a
 * SelectTypeGridAdapter.SelectTypeGridViewHolder and releases them. The constructor finds each
 * view by id in source and stores it on the holder. unbind nulls both fields and its own target,
 * so it can succeed once.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class SelectTypeGridAdapter$SelectTypeGridViewHolder_ViewBinding implements Unbinder {
  public SelectTypeGridAdapter.SelectTypeGridViewHolder target;

  public SelectTypeGridAdapter$SelectTypeGridViewHolder_ViewBinding(SelectTypeGridAdapter.SelectTypeGridViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    // Throws if iv_image is missing from source or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectTypeGridAdapter.SelectTypeGridViewHolder target = this.target;
    // A repeated unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.imageView = null;
  }
}
