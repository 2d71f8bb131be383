package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppHelper;
import standin.CourtServer;

/**
 * Every test runs against the stand-in court server at the address the app itself reads
 * (native-lib, LHC_BASE_URL), with the sample data as it ships and no screen left over. The app is
 * installed signed, as on a device, since every request sends the signature's hash.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected CourtServer court;

    @Before
    public void startCourt() throws Exception {
        court = CourtServer.start(ActivitySplash.newAPIsURL());
        court.reset();
        AppHelper.instance = null;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[] {new Signature("0a1b2c3d")};
    }

    /** Runs the main looper until the condition holds: replies come back from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
