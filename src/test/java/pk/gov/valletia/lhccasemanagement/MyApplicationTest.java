/*
 * Checks that starting the application leaves its shared services ready: the preference store
 * round-trips a value, the image loader is initialised, the calligraphy default font is the Muli
 * regular file, and the Sugar ORM database accepts and counts a saved profile.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.ClassProfile;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplicationTest extends AppTestBase {

    @Test
    public void startsWithPreferencesImageLoaderFontAndDatabase() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        PrefsStore.getInstance().putString("fcm_token", "token-1");
        assertEquals("token-1", PrefsStore.getInstance().getString("fcm_token", ""));
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(R.attr.fontPath, CalligraphyConfig.get().getAttrId());
        assertEquals("fonts/muliregular.ttf", CalligraphyConfig.get().getFontPath());
        ClassProfile profile = new ClassProfile();
        profile.save();
        // A non-null id shows the save reached the database, and a count of exactly one shows the
        // table held no rows before this test.
        assertNotNull(profile.getId());
        assertEquals(1, SugarRecord.count(ClassProfile.class));
    }
}
