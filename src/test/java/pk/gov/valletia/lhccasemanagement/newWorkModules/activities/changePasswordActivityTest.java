/*
 * Opens the change-password screen from the home drawer menu after signing in. change() fills the
 * old, new and confirm fields and taps the button. Empty old password, a short new one and a
 * mismatch are refused on the screen with toasts, a wrong old password is refused by the server,
 * and the right one changes the server's password and its success dialog's OK closes the screen.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pk.gov.valletia.lhccasemanagement.AccountTestBase;
import pk.gov.valletia.lhccasemanagement.ActivitySelectType;
import pk.gov.valletia.lhccasemanagement.R;

public class changePasswordActivityTest extends AccountTestBase {

    void change(changePasswordActivity screen, String old, String password, String confirm) {
        type(screen, R.id.et_reg_old_password, old);
        type(screen, R.id.et_reg_password, password);
        type(screen, R.id.et_reg_confirm_password, confirm);
        tap(screen, R.id.btn_register);
    }

    @Test
    public void changePasswordChecksFieldsRefusesAWrongOldPasswordAndChangesIt() {
        ActivitySelectType home = signIn();
        // The drawer menu's action is fired directly, without opening the drawer.
        home.navigationView.getMenu().performIdentifierAction(R.id.item_change_password, 0);
        changePasswordActivity screen = started(changePasswordActivity.class);
        change(screen, "", "newpass", "newpass");
        assertEquals("Enter old password.", ShadowToast.getTextOfLatestToast());
        // Three characters are under the five-character minimum.
        change(screen, "secret1", "new", "new");
        assertEquals("password must be at least 5 characters long.", ShadowToast.getTextOfLatestToast());
        change(screen, "secret1", "newpass", "newpast");
        assertEquals("Password and confirm password does not match.", ShadowToast.getTextOfLatestToast());

        change(screen, "secret9", "newpass", "newpass");
        waitFor(() -> dialogText().contains("The old password is not correct."));
        // The refused request left the server's password as it was.
        assertEquals("secret1", court.user("03001234567").get("password").getAsString());

        change(screen, "secret1", "newpass", "newpass");
        waitFor(() -> dialogText().contains("Your password has been changed."));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        assertEquals("newpass", court.user("03001234567").get("password").getAsString());
    }
}
