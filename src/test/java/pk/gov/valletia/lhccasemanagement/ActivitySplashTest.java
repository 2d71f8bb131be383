/*
 * Covers the splash screen's outcomes. Signed out, it opens home, where either the sign-in prompt
 * or a pending verification decides the next screen. Signed in, it fetches the dates and stores
 * how many are upcoming before opening home, or shows an error dialog and finishes. With
 * notifications not yet allowed, it asks for the permission and, if refused, offers the app's
 * settings page. launch() grants the permission first, so the other tests skip the request.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.LoginActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.VerifyActivity;

public class ActivitySplashTest extends AppTestBase {

    /**
     * The permission the splash requests, written as its string value. answer() checks that the
     * request names exactly this permission.
     */
    static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";

    /** Launches the app as a user who has allowed notifications; gives the screen it opens, if any. */
    static Intent launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The splash either finishes after starting its next screen or stays with an error dialog,
        // so waiting for either covers both outcomes. The returned intent is whatever it started,
        // if anything.
        waitFor(() -> splash.isFinishing() || !dialogText().isEmpty());
        return shadowOf(splash).getNextStartedActivity();
    }

    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Reads from the application's queue, so it catches a start by any activity.
        // getNextStartedActivity takes the intent off the queue, and null means nothing is left.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signedOutOpensHomeWithTheSignInPrompt() {
        Intent home = launch();
        assertEquals(ActivitySelectType.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(ActivitySelectType.class, home).setup();
        // Signed out with no verification pending, the prompt's negative button is Yes and its
        // positive button is Maybe Later.
        assertEquals("Sign in\nWould you like to sign in?\nYes\nMaybe Later\n", dialogText());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE); // Maybe Later
        assertEquals("", dialogText());
        assertNull(started());

        // A new home built from the same intent shows the prompt again, so dismissing it earlier
        // is not kept.
        Robolectric.buildActivity(ActivitySelectType.class, home).setup();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE); // Yes
        assertEquals(LoginActivity.class.getName(), started());

        // A sign-up still waiting for its code reopens verification instead of the prompt.
        ActivitySelectTypeTest.prefs().setVerificationRequired(true);
        Robolectric.buildActivity(ActivitySelectType.class, home).setup();
        assertEquals(VerifyActivity.class.getName(), started());
        assertEquals("", dialogText());
    }

    @Test
    public void signedInStoresTheDatesThenOpensHome_aFailingReplyGivesItsDialog() {
        ActivitySelectTypeTest.signInWithProfile("03001234567");
        assertEquals(ActivitySelectType.class.getName(), launch().getComponent().getClassName());
        // Two of the sample dates are still to come.
        assertEquals("2", RuntimeEnvironment.getApplication().getSharedPreferences("lhc_case", 0).getString("dates", ""));

        ActivitySelectTypeTest.signInWithProfile("03009999999"); // a number the court doesn't know
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitFor(() -> !dialogText().isEmpty());
        assertEquals("Application Error\nUnable to load dates, application cannot proceed further\nOK\n", dialogText());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // OK on the error dialog ends the splash without starting home.
        assertTrue(splash.isFinishing());
        assertNull(started());
    }

    /** The user answers the system's prompt, which covers the splash while it is shown. */
    static void answer(ActivityController<ActivitySplash> splash, boolean allow) {
        // Takes the latest request and checks that it asked only for the notification permission.
        // The callback below reuses its request code so the activity matches the reply.
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        assertArrayEquals(new String[] {PERMISSION}, request.requestedPermissions);
        // Discards the intent the permission request queued, so the next started activity a test
        // reads is one the splash itself started.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the prompt
        // Pausing before the answer and resuming after matches the system dialog covering the
        // splash. The grant is set before the callback, so any permission check made there agrees
        // with the result passed in.
        splash.pause();
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        }
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        splash.resume();
    }

    @Test
    public void notificationPermissionIsAsked_grantedTheLaunchGoesOn_refusedItsDialog() {
        ActivityController<ActivitySplash> refused = Robolectric.buildActivity(ActivitySplash.class).setup();
        answer(refused, false);
        assertEquals("Please Allow Notification Permission in Settings", ShadowToast.getTextOfLatestToast());
        assertEquals("Notification Permission Required\nThe App may not work properly without the request permission.\n"
                + "Cancel\nSettings\n", dialogText());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE); // Settings
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getDataString());
        // A pause and resume is the return from settings with the permission still refused. Cancel
        // then finishes the splash without starting anything.
        refused.pause().resume(); // back from the settings, still not allowed
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE); // Cancel
        assertTrue(refused.get().isFinishing());
        assertNull(started());

        ActivityController<ActivitySplash> granted = Robolectric.buildActivity(ActivitySplash.class).setup();
        answer(granted, true);
        assertEquals(ActivitySelectType.class.getName(), started());
        assertFalse(dialogText().contains("Permission"));
    }
}
