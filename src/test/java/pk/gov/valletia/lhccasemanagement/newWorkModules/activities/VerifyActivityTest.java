/*
 * Signs in with an account the server holds as unverified, which leads to the verify screen
 * instead of home. code() reads the code the server issued for that number, so the test can type a
 * code sure to differ and then the real one. The wrong code leaves the account unverified; the
 * right one verifies it, signs in and saves the profile.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.orm.SugarRecord;

import org.junit.Test;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.AccountTestBase;
import pk.gov.valletia.lhccasemanagement.ActivitySelectType;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;

public class VerifyActivityTest extends AccountTestBase {

    String code() {
        return court.user("03217654321").get("code").getAsString();
    }

    @Test
    public void anUnverifiedSignInVerifiesWithTheRightCodeAndIsSignedIn() {
        LoginActivity login = tap(home(), R.id.tv_signin, LoginActivity.class);
        type(login, R.id.et_login_mobile_no, "03217654321");
        type(login, R.id.et_login_password, "secret2");
        VerifyActivity verify = tap(login, R.id.btn_login, VerifyActivity.class);
        assertTrue(AppHelper.current().prefs.isVerificationRequired());

        // Picks 1111 when the real code is 0000, so the wrong attempt can never match by chance.
        type(verify, R.id.et_verification_code, code().equals("0000") ? "1111" : "0000");
        tap(verify, R.id.btn_verify);
        waitFor(() -> dialogText().contains("The verification code is not correct."));
        assertFalse(court.user("03217654321").get("verified").getAsBoolean());

        type(verify, R.id.et_verification_code, code());
        ActivitySelectType home = tap(verify, R.id.btn_verify, ActivitySelectType.class);
        assertTrue(court.user("03217654321").get("verified").getAsBoolean());
        assertTrue(AppHelper.current().prefs.isLoggedIn());
        assertFalse(AppHelper.current().prefs.isVerificationRequired());
        // After verifying, no password is kept in the preferences.
        assertEquals("", AppHelper.current().prefs.getPassword());
        assertEquals("Bilal Ahmed", SugarRecord.first(ClassProfile.class).getName());
        assertEquals("Bilal Ahmed", home.tvName.getText().toString());
    }
}
