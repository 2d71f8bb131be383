/*
 * Follows the forgotten-password path from login: the number asks the server for a reset code, the
 * reset screen refuses a wrong code, and the right code with a new password shows a success dialog
 * whose OK returns to login, where the new password signs in.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities.forgotPasswordActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.AccountTestBase;
import pk.gov.valletia.lhccasemanagement.ActivitySelectType;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.LoginActivity;

public class ForgotPasswordTest extends AccountTestBase {

    @Test
    public void theNumberGetsACodeAndTheResetPasswordSignsIn() {
        LoginActivity login = tap(home(), R.id.tv_signin, LoginActivity.class);
        forgetPasswordRequestActivity request = tap(login, R.id.tv_forgot_password, forgetPasswordRequestActivity.class);
        type(request, R.id.et_phone_number, "03001234567");
        resetPasswordViaForgotActivity reset = tap(request, R.id.btn_verify, resetPasswordViaForgotActivity.class);
        // The code the server issued for this number, read so the test can type one that differs
        // and then the right one.
        String code = court.user("03001234567").get("code").getAsString();

        // 0000 is swapped for 1111 so the wrong code can never equal the real one.
        type(reset, R.id.et_reset_code, code.equals("0000") ? "1111" : "0000");
        type(reset, R.id.et_new_password, "fresh55");
        type(reset, R.id.et_confirm_password, "fresh55");
        tap(reset, R.id.btn_register);
        waitFor(() -> dialogText().contains("Cannot reset password"));
        assertTrue(dialogText().contains("The code is not correct."));

        type(reset, R.id.et_reset_code, code);
        tap(reset, R.id.btn_register);
        waitFor(() -> dialogText().contains("Success"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        login = started(LoginActivity.class);
        type(login, R.id.et_login_mobile_no, "03001234567");
        type(login, R.id.et_login_password, "fresh55");
        tap(login, R.id.btn_login, ActivitySelectType.class);
        assertTrue(AppHelper.current().prefs.isLoggedIn());
        assertEquals("fresh55", court.user("03001234567").get("password").getAsString());
    }
}
