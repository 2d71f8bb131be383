/*
 * Connects a forgetPasswordRequestActivity to its views. The phone-number field goes into
 * editTextPhoenNumber, and taps on the verify button call buttonVerifyClicked through a debouncing
 * listener. The button is kept only so unbind can remove its listener. unbind also nulls the field
 * and throws if it is called a second time.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.forgotPasswordActivities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pk.gov.valletia.lhccasemanagement.R;

public class forgetPasswordRequestActivity_ViewBinding implements Unbinder {
    public forgetPasswordRequestActivity target;

    public View viewVerify;

    public forgetPasswordRequestActivity_ViewBinding(final forgetPasswordRequestActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText.
        target.editTextPhoenNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'editTextPhoenNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_verify, "method 'buttonVerifyClicked'");
        viewVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonVerifyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        forgetPasswordRequestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextPhoenNumber = null;

        viewVerify.setOnClickListener(null);
        viewVerify = null;
    }
}
