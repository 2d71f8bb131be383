package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppHelper;
import standin.CourtServer;

/**
 * Every test runs against the stand-in court server at the address the app itself reads
 * (native-lib, LHC_BASE_URL), with the sample data as it ships and no screen left over.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected CourtServer court;

    @Before
    public void startCourt() throws Exception {
        court = CourtServer.start(ActivitySplash.newAPIsURL());
        court.reset();
        AppHelper.instance = null;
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
