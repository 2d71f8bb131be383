/*
 * Checks that tapping the contact screen's phone view starts a dial intent and tapping its email
 * view starts a sendto intent, with data built as tel: and mailto: forms of the matching string
 * resources.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivitySahulatCenterTest extends AppTestBase {

    @Test
    public void phoneOpensTheDiallerAndEmailTheMailApp() {
        ActivitySahulatCenter centre = Robolectric.buildActivity(ActivitySahulatCenter.class).setup().get();

        centre.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + centre.getString(R.string.sahulat_phone), dial.getDataString());

        // The main looper is run before the second click, so anything the first click posted has
        // run and the next started intent is the mail one.
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.tv_email).performClick();
        Intent mail = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + centre.getString(R.string.sahulat_email), mail.getDataString());
    }
}
