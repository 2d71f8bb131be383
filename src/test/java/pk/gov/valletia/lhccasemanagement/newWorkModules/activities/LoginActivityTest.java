/*
 * Signs in through the login screen against the court server's accounts. signInWith() fills both
 * fields, taps the button and expects a given toast, covering the checks made before any request:
 * empty number, a number one digit short, empty password and a password under five characters. A
 * wrong password shows a dialog and leaves the user signed out. The right one lands on the home
 * screen with the profile, three notifications and the unread count saved locally, and the
 * messaging token sent to the server.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.AppHelper;
import app.util.PrefsStore;
import pk.gov.valletia.lhccasemanagement.AccountTestBase;
import pk.gov.valletia.lhccasemanagement.ActivitySelectType;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassNotification;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;

public class LoginActivityTest extends AccountTestBase {

    void signInWith(LoginActivity login, String mobileNo, String password, String refused) {
        type(login, R.id.et_login_mobile_no, mobileNo);
        type(login, R.id.et_login_password, password);
        tap(login, R.id.btn_login);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInChecksFieldsRefusesWrongPasswordAndStoresTheSignIn() {
        PrefsStore.getInstance().putString("fcm_token", "token-7");
        home();
        assertTrue(dialogText().contains("Would you like to sign in?"));
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE); // "Yes"
        LoginActivity login = started(LoginActivity.class);
        signInWith(login, "", "secret1", "Please enter mobile #");
        // Ten digits are refused, where the accepted number has eleven.
        signInWith(login, "0300123456", "secret1", "Please enter a valid mobile #");
        signInWith(login, "03001234567", "", "Please enter password.");
        signInWith(login, "03001234567", "sec", "Password must be at least 5 characters long.");

        // Only the password is retyped; the mobile number from the last refused attempt stays in
        // its field.
        type(login, R.id.et_login_password, "secret9");
        tap(login, R.id.btn_login);
        waitFor(() -> dialogText().contains("Cannot sign in"));
        assertTrue(dialogText().contains("password is not correct"));
        assertFalse(AppHelper.current().prefs.isLoggedIn());

        type(login, R.id.et_login_password, "secret1");
        ActivitySelectType home = tap(login, R.id.btn_login, ActivitySelectType.class);
        assertTrue(AppHelper.current().prefs.isLoggedIn());
        assertEquals("03001234567", AppHelper.current().prefs.getMobileNumber());
        assertEquals(3, SugarRecord.count(ClassNotification.class));
        assertEquals("2", AppHelper.current().prefs.getUnreadCount());
        ClassProfile profile = SugarRecord.first(ClassProfile.class);
        assertEquals("03001234567 Ayesha Khan 35202-1234567-1 LHC-1001",
                profile.getMobileNo() + " " + profile.getName() + " " + profile.getCnic() + " " + profile.getHcr());
        // The token stored before signing in is what the server keeps as this user's key.
        assertEquals("token-7", court.user("03001234567").get("key").getAsString());
        assertEquals("Ayesha Khan", home.tvName.getText().toString());
        assertEquals("2", home.notificationCount.getText().toString());
    }
}
