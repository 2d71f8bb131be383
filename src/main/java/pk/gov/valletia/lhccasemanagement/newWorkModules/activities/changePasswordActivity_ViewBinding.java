/*
 * Wires a changePasswordActivity to its layout. The constructor looks up the old, new and confirm
 * password fields and assigns them straight into the activity's fields, then hooks the register
 * button so a tap calls buttonRegisterClicked. unbind reverses this once, nulling those fields and
 * detaching the click listener.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class changePasswordActivity_ViewBinding implements Unbinder {
  public changePasswordActivity target;

  public View registerButtonView;

  public changePasswordActivity_ViewBinding(final changePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the layout lacks the id or the
    // view is not an EditText.
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.et_reg_old_password, "field 'editTextOldPassword'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_reg_password, "field 'editTextPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_reg_confirm_password, "field 'editTextConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'buttonRegisterClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    changePasswordActivity target = this.target;
    // A second unbind call ends here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextOldPassword = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;

    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
