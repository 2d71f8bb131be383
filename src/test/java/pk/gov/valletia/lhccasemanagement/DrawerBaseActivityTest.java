/*
 * Checks the navigation drawer that the screens share: which items a signed-out and a signed-in
 * user see, the version row, which screen each item starts, and sign-out. Items are fired through
 * the menu's performIdentifierAction, so the drawer never has to be opened. Sign-out is followed
 * from its confirm dialog through the court dropping the user's key to the preferences being
 * reset, and a number the court refuses keeps the user signed in.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.NotificationsActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.changePasswordActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.contactActivities.ContactActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.myAccountActivity;

public class DrawerBaseActivityTest extends AppTestBase {

    /**
     * These items are hidden until the user signs in.
     */
    static final int[] SIGNED_IN_ITEMS = {R.id.item_notification, R.id.item_my_account, R.id.item_change_password, R.id.item_logout};

    /** Taps an item of the drawer. */
    static void tap(DrawerBaseActivity screen, int item) {
        screen.navigationView.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void drawerOpensItsScreens_signedInItemsOnlyWhenSignedIn_versionText() throws Exception {
        Menu menu = ActivitySelectTypeTest.home().get().navigationView.getMenu();
        for (int item : SIGNED_IN_ITEMS) {
            assertFalse(menu.findItem(item).isVisible());
        }
        assertTrue(menu.findItem(R.id.item_contact).isVisible());
        // The version row is compared with the package's own versionName, so the check holds for
        // any build.
        String versionName = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertEquals("version " + versionName,
                ((TextView) ((LinearLayout) menu.findItem(R.id.item_version).getActionView()).getChildAt(0)).getText().toString());

        ActivitySelectTypeTest.signInWithProfile("03001234567");
        ActivitySelectType home = ActivitySelectTypeTest.home().get();
        for (int item : SIGNED_IN_ITEMS) {
            assertTrue(home.navigationView.getMenu().findItem(item).isVisible());
        }
        // Items and the screens they should start are paired by index.
        int[] items = {R.id.item_notification, R.id.item_contact, R.id.item_my_account, R.id.item_change_password};
        Class<?>[] screens = {NotificationsActivity.class, ContactActivity.class, myAccountActivity.class, changePasswordActivity.class};
        for (int i = 0; i < items.length; i++) {
            tap(home, items[i]);
            assertEquals(screens[i].getName(), ActivitySplashTest.started());
        }
    }

    @Test
    public void signOutResetsPreferencesAndOpensHomeWithoutThePrompt_aFailingReplyGivesItsDialog() {
        // A key is stored on the court's user so the check below can see sign-out remove it.
        court.user("03001234567").addProperty("key", "token-1");
        ActivitySelectTypeTest.signInWithProfile("03001234567");
        ActivitySelectType home = ActivitySelectTypeTest.home().get();
        tap(home, R.id.item_logout);
        assertEquals("Sign out\nAre you sure you want to sign out?\nCancel\nSign out\n", dialogText());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The screen finishes only after the sign-out reply, so waiting on it keeps the court and
        // preferences from being read too early.
        waitFor(home::isFinishing);
        assertFalse(court.user("03001234567").has("key"));
        assertFalse(ActivitySelectTypeTest.prefs().isLoggedIn());
        assertEquals("", ActivitySelectTypeTest.prefs().getMobileNumber());
        ActivitySelectType signedOut = Robolectric.buildActivity(ActivitySelectType.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // An empty dialog text shows that the home screen started after sign-out raises no prompt.
        assertEquals("", dialogText());
        assertTrue(signedOut.findViewById(R.id.tv_signin).isShown());
        assertFalse(signedOut.navigationView.getMenu().findItem(R.id.item_logout).isVisible());

        ActivitySelectTypeTest.signInWithProfile("03009999999"); // a number the court doesn't know
        home = ActivitySelectTypeTest.home().get();
        tap(home, R.id.item_logout);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The court's refusal keeps the user signed in and home open, and the reply's message
        // appears in the dialog.
        waitFor(() -> dialogText().startsWith("Cannot"));
        assertEquals("Cannot sign out\nNo account for this mobile number.\nOK\n", dialogText());
        assertTrue(ActivitySelectTypeTest.prefs().isLoggedIn());
        assertFalse(home.isFinishing());
    }
}
