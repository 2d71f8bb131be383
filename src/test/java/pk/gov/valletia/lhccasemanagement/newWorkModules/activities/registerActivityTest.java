/*
 * Registers a new number through the sign-up screen reached from login. register() fills number,
 * password and confirmation, taps the button and expects a toast, covering the checks made before
 * any request. A number the server already holds as verified is refused in a dialog, and a fresh
 * one gets a four-digit code and moves to the verify screen.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.AccountTestBase;
import pk.gov.valletia.lhccasemanagement.R;

public class registerActivityTest extends AccountTestBase {

    void register(registerActivity screen, String phone, String password, String confirm, String refused) {
        type(screen, R.id.et_reg_phone_no, phone);
        type(screen, R.id.et_reg_password, password);
        type(screen, R.id.et_reg_confirm_password, confirm);
        tap(screen, R.id.btn_register);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerChecksFieldsAndANewNumberGetsACodeAndTheVerifyScreen() {
        LoginActivity login = tap(home(), R.id.tv_signin, LoginActivity.class);
        registerActivity screen = tap(login, R.id.tv_signup, registerActivity.class);
        register(screen, "", "pass12", "pass12", "Enter phone number.");
        // The dashed number has ten digits, one short.
        register(screen, "0345-111222", "pass12", "pass12", "Enter valid mobile number i.e. 03001234567.");
        register(screen, "0345-1112223", "pas", "pas", "password must be at least 5 characters long.");
        register(screen, "0345-1112223", "pass12", "pass13", "Password and confirm password does not match.");
        // The dash typed in is gone from the field, leaving eleven digits.
        assertEquals("03451112223", screen.editTextPhone.getText().toString());

        // A number already signed up and verified is not taken again.
        type(screen, R.id.et_reg_phone_no, "03001234567");
        // Only the confirmation is retyped; the password field still holds pass12 from the last
        // attempt, so both match.
        type(screen, R.id.et_reg_confirm_password, "pass12");
        tap(screen, R.id.btn_register);
        waitFor(() -> dialogText().contains("Cannot register"));
        assertTrue(dialogText().contains("already registered"));

        type(screen, R.id.et_reg_phone_no, "03451112223");
        tap(screen, R.id.btn_register, VerifyActivity.class);
        JsonObject user = court.user("03451112223");
        assertTrue(user.get("code").getAsString().matches("\\d{4}"));
        assertFalse(user.get("verified").getAsBoolean());
        assertTrue(AppHelper.current().prefs.isVerificationRequired());
        assertEquals("03451112223", AppHelper.current().prefs.getMobileNumber());
        // While verification is pending, no password is written to the lhc_case preferences.
        assertFalse(screen.getSharedPreferences("lhc_case", 0).contains("password"));
    }
}
