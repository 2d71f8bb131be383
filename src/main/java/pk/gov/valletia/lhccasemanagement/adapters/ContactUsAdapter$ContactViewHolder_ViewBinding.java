/*
 * Binds the three text views of a contact row into a ContactUsAdapter.ContactViewHolder and
 * releases them again. The constructor looks each view up by id in the source view and stores it
 * on the holder. unbind clears those fields and this object's own reference, so it can succeed
 * only once.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class ContactUsAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  public ContactUsAdapter.ContactViewHolder target;

  public ContactUsAdapter$ContactViewHolder_ViewBinding(ContactUsAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or is not a TextView; the
    // quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'name'", TextView.class);
    target.desig = Utils.findRequiredViewAsType(source, R.id.tv_desi, "field 'desig'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsAdapter.ContactViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.desig = null;
    target.phone = null;
  }
}
