/*
 * Binds myAccountActivity's phone and name EditText fields and routes save-button taps to
 * buttonSaveClicked. unbind, allowed only once, nulls those fields and removes the click listener.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class myAccountActivity_ViewBinding implements Unbinder {
  public myAccountActivity target;

  public View saveButtonView;

  public myAccountActivity_ViewBinding(final myAccountActivity target, View source) {
    this.target = target;

    View view;
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.et_acc_phone_no, "field 'editTextPhone'", EditText.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_acc_name, "field 'editTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_acc_save, "method 'buttonSaveClicked'");
    // saveButtonView keeps the button so unbind can detach this listener later.
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    myAccountActivity target = this.target;
    // target is nulled on the first call, so any repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.editTextName = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
