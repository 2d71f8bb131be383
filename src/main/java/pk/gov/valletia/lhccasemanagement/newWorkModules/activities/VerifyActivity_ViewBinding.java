/*
 * The constructor finds the views in source and writes them into target at once, so the activity
 * can use editTextCode right after binding. unbind undoes this: it clears the field and the click
 * listener, so neither the binding nor the button keeps a path to the activity.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Binds the code field and the verify click handler onto VerifyActivity. A missing id throws with
 * the quoted name.
 */
public class VerifyActivity_ViewBinding implements Unbinder {
  public VerifyActivity target;

  public View verifyButtonView;

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'editTextCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'buttonVerifyClicked'");
    verifyButtonView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main looper runs its posted
    // re-enable, so a double tap calls buttonVerifyClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonVerifyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextCode = null;

    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
