/*
 * Connects the login layout to LoginActivity: it looks up each required view, stores it in the
 * matching field, and attaches debounced click listeners that call the activity's handlers. The
 * clickable views are kept in fields so unbind can detach their listeners and clear every
 * reference in one call.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public LoginActivity target;

  /**
   * Kept only so unbind can remove the listener; the signup and login views have no activity field
   * and are reachable only through these holders.
   */
  public View viewForgotPassword;

  public View viewVerificationCode;

  public View viewSignup;

  public View viewLogin;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or is not an EditText,
    // naming the field in the message.
    target.editTextMobileNo = Utils.findRequiredViewAsType(source, R.id.et_login_mobile_no, "field 'editTextMobileNo'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'textViewForgotPassword' and method 'forgotPasswordClicked'");
    target.textViewForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'textViewForgotPassword'", TextView.class);
    viewForgotPassword = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'textViewVerificationCode' and method 'VerificationClicked'");
    target.textViewVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'textViewVerificationCode'", TextView.class);
    viewVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.VerificationClicked();
      }
    });
    // The signup text has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'registerClicked'");
    viewSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'buttonLoginClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMobileNo = null;
    target.editTextPassword = null;
    target.textViewForgotPassword = null;
    target.textViewVerificationCode = null;

    // Listeners are removed before the view references are dropped so the views no longer call
    // back into the activity.
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewSignup.setOnClickListener(null);
    viewSignup = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
