/*
 * Edits the signed-in user's name on the account screen, opened from the drawer menu. Saving sends
 * the name to the server, shows a confirmation whose OK closes the screen, and replaces the single
 * local profile with the updated one.
 */
package pk.gov.valletia.lhccasemanagement.newWorkModules.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import org.junit.Test;

import pk.gov.valletia.lhccasemanagement.AccountTestBase;
import pk.gov.valletia.lhccasemanagement.ActivitySelectType;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;

public class myAccountActivityTest extends AccountTestBase {

    @Test
    public void myAccountUpdatesNameAndNumberOnTheServerAndReplacesTheProfile() {
        ActivitySelectType home = signIn();
        home.navigationView.getMenu().performIdentifierAction(R.id.item_my_account, 0);
        myAccountActivity screen = started(myAccountActivity.class);
        // The stored number is shown with a dash after its first four digits.
        assertEquals("0300-1234567", ((EditText) screen.findViewById(R.id.et_acc_phone_no)).getText().toString());
        assertEquals("Ayesha Khan", ((EditText) screen.findViewById(R.id.et_acc_name)).getText().toString());

        type(screen, R.id.et_acc_name, "Ayesha Malik");
        tap(screen, R.id.btn_acc_save);
        waitFor(() -> dialogText().contains("My Account"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        JsonObject user = court.user("03001234567");
        assertEquals("Ayesha Malik 35202-1234567-1", user.get("name").getAsString() + " " + user.get("nic").getAsString());
        // Still one profile: the update replaced the old row instead of adding another.
        assertEquals(1, SugarRecord.count(ClassProfile.class));
        ClassProfile profile = SugarRecord.first(ClassProfile.class);
        // The replaced profile holds the number dashed, as the field showed it, unlike the
        // undashed form saved at sign-in.
        assertEquals("Ayesha Malik 0300-1234567", profile.getName() + " " + profile.getMobileNo());
    }
}
