/*
 * Binds registerActivity's four EditText fields, including editTextcnic, and wires two clickable
 * views: the sign-in text to buttonLoginClicked and the register button to buttonRegisterClicked.
 * Both views are kept in fields so that unbind, which may run only once, can remove their
 * listeners after nulling the activity's fields.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class registerActivity_ViewBinding implements Unbinder {
  public registerActivity target;

  public View signInView;

  public View registerButtonView;

  public registerActivity_ViewBinding(final registerActivity target, View source) {
    this.target = target;

    // The single view local is reused for both clickable views, and each is copied to its own
    // field before its listener is set.
    View view;
    target.editTextcnic = Utils.findRequiredViewAsType(source, R.id.et_reg_username, "field 'editTextcnic'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.et_reg_phone_no, "field 'editTextPhone'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_reg_password, "field 'editTextPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_reg_confirm_password, "field 'editTextConfirmPassword'", EditText.class);
    // A missing tv_signin or btn_register id fails the binding with an error naming the target
    // method.
    view = Utils.findRequiredView(source, R.id.tv_signin, "method 'buttonLoginClicked'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonLoginClicked();
      }
    });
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
    registerActivity target = this.target;
    // Throws on a repeat call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextcnic = null;
    target.editTextPhone = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;

    signInView.setOnClickListener(null);
    signInView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
