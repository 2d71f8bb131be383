/*
 * Connects resetPasswordViaForgotActivity to its layout. The constructor looks up the three text
 * fields by id and stores them in the activity, then attaches debounced click listeners to the
 * submit button and the resend-code view, which call buttonRegisterClicked and resendCodeClicked.
 * unbind undoes all of this and may run only once.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.forgotPasswordActivities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class resetPasswordViaForgotActivity_ViewBinding implements Unbinder {
    public resetPasswordViaForgotActivity target;

    public View registerButton;
    public View resendCodeView;

    public resetPasswordViaForgotActivity_ViewBinding(final resetPasswordViaForgotActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has a different type.
        target.editTextResetCode = Utils.findRequiredViewAsType(source, R.id.et_reset_code, "field 'editTextResetCode'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'editTextPassword'", EditText.class);
        target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'editTextConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'buttonRegisterClicked'");
        // The clicked views are kept so that unbind can remove their listeners later.
        registerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonRegisterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resend_code, "method 'resendCodeClicked'");
        resendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendCodeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        resetPasswordViaForgotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind fail at the check above.
        this.target = null;

        target.editTextResetCode = null;
        target.editTextPassword = null;
        target.editTextConfirmPassword = null;

        registerButton.setOnClickListener(null);
        registerButton = null;
        resendCodeView.setOnClickListener(null);
        resendCodeView = null;
    }
}
