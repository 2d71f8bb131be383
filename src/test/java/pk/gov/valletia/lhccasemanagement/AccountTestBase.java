/*
 * Each helper mirrors a user step. signIn builds on home, and tap with a class builds on started,
 * which reads the next screen the app launched and creates it.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.LoginActivity;

/** Screens of the account jobs, opened as the app opens them: from the splash, by taps. */
public abstract class AccountTestBase extends AppTestBase {

    /** The home screen, as the splash opens it. */
    public ActivitySelectType home() {
        // Granted before the splash starts, so it runs as it would with notifications already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        return started(ActivitySelectType.class);
    }

    /** Signs in from home's link with the sample user; gives the home screen it opens. */
    public ActivitySelectType signIn() {
        LoginActivity login = tap(home(), R.id.tv_signin, LoginActivity.class);
        type(login, R.id.et_login_mobile_no, "03001234567");
        type(login, R.id.et_login_password, "secret1");
        return tap(login, R.id.btn_login, ActivitySelectType.class);
    }

    /** Waits for the next screen started, checks that it is of cls and builds it. */
    public static <T extends Activity> T started(Class<T> cls) {
        // The splash may start the home screen after setup returns, so this waits instead of
        // reading the queue once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the next call sees only a
        // later launch.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, so its extras reach the new screen as they would on a
        // device.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T tap(Activity activity, int id, Class<T> opens) {
        tap(activity, id);
        return started(opens);
    }

    /** Taps a view; the looper runs after it, as the tap-again guard of the bindings needs. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idle runs the tasks posted to the main thread, among them the debounce reset, so a later
        // tap on the same screen is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
