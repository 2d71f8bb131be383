/*
 * Drives a screen that lists calendar events through the Google Calendar API, using the court
 * server's calendar data. Its call button checks Google Play Services, the account permission and
 * a chosen account in turn. Each test steers those checks through the GoogleApiAvailability status
 * and granted permissions, then answers the activity results the screen asks for.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class ActivityTestLoginTest extends AppTestBase {

    ActivityTestLogin screen = Robolectric.buildActivity(ActivityTestLogin.class).setup().get();

    @After
    public void playServicesBack() {
        // The status is static, so it is put back after each test; otherwise later tests would
        // still get the Play Services message.
        GoogleApiAvailability.status = 0;
    }

    void call() {
        screen.callButton.performClick();
        // Idles the looper so that the work posted by the click has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withAnAccountChosenListsTheNextEventsAndAddsOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        call();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The account picker is started for result with request code 1000, and the chosen name is
        // returned under authAccount.
        assertEquals(1000, picker.requestCode);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("authAccount", "ayesha@example.org"));

        waitFor(() -> screen.outputText.getText().length() > 0);
        assertEquals("Data retrieved using the Google Calendar API:\n"
                + "Roster review (2030-01-01T15:00:00.000+05:00)\n"
                + "Court holiday (2030-01-06)\n"
                + "Hearing W.P. No. 1234 (2030-01-07T09:00:00.000+05:00)\n"
                + "Roster review (2030-01-08T15:00:00.000+05:00)", screen.outputText.getText().toString());
        // After listing, the screen adds an event, which becomes the fifth entry of the court's
        // calendar array.
        JsonObject added = court.data.getAsJsonArray("calendar").get(4).getAsJsonObject();
        assertEquals("Event- April 2016", added.get("summary").getAsString());
    }

    @Test
    public void withoutPlayServicesOrAnAccountItSaysSo() {
        GoogleApiAvailability.status = 1;
        call();
        // Accepting the Play Services dialog starts an activity for result with code 1002, and
        // cancelling that activity leaves the requirement message in the output.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult store = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1002, store.requestCode);
        shadowOf(screen).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.outputText.getText().toString().startsWith("This app requires Google Play Services."));

        GoogleApiAvailability.status = 0;
        // Play Services is available again, but the account permission is not granted and a
        // rationale is due, so the screen explains why before asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        call();
        assertTrue(dialogText().contains("This app needs to access your Google account (via Contacts)."));
    }
}
