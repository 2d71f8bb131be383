/*
 * The start command (README, "Start the app"), not a test: it starts the app as its host does.
 * It starts the stand-in court server, installs the app signed as a fresh install, has Robolectric
 * launch the manifest's launcher activity, and follows the screens the app opens, printing what
 * each shows, until the app waits on its home screen. The notification permission is asked as on
 * a device; it is granted as a user would. Its name doesn't end in Test, so `mvn test` leaves it
 * out; run it with
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        String base = ActivitySplash.newAPIsURL();
        CourtServer.start(base);
        System.out.println("Stand-in court server at " + base);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0a1b2c3d")};

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        System.out.println("Launcher (from the manifest): " + launcher.activityInfo.name);
        while (intent != null) {
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            intent = follow(screen);
        }
    }

    /** Prints what the screen shows as the app goes on; gives the app's next screen, or null when it waits. */
    Intent follow(ActivityController<? extends Activity> screen) throws Exception {
        Activity activity = screen.get();
        System.out.println();
        System.out.println("== " + activity.getClass().getSimpleName() + ", title: \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "texts");
        for (long quiet = System.currentTimeMillis() + 3000; System.currentTimeMillis() < quiet; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (next != null && next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                System.out.println("   opens " + next.getComponent().getShortClassName() + (activity.isFinishing() ? " and closes" : ""));
                return next;
            } else if (next != null && request != null) {
                System.out.println("   asks for " + String.join(", ", request.requestedPermissions) + ": allowed, as a user would");
                screen.pause(); // the system's prompt covers the screen
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                screen.resume();
            } else if (next != null) {
                System.out.println("   opens " + next + " (outside the app)");
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
                print(dialog.getWindow().getDecorView(), "dialog");
                break;
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("The app waits here for the user.");
        return null;
    }

    /** Prints the shown texts of view; those of a list's items as tiles. */
    static void print(View view, String what) {
        List<String> texts = new ArrayList<>();
        List<String> tiles = new ArrayList<>();
        collect(view, texts, tiles);
        System.out.println("   " + what + ": " + String.join(" | ", texts));
        if (!tiles.isEmpty()) {
            System.out.println("   tiles: " + String.join(" | ", tiles));
        }
    }

    static void collect(View view, List<String> texts, List<String> tiles) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? tiles : texts, tiles);
            }
        }
    }
}
