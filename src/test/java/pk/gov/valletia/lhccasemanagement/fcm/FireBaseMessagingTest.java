/*
 * Feeds intents straight to the messaging service as the Firebase client delivers them, building a
 * fresh service for each one. A data message carries type, title, text and unread count; types 2
 * and absent post nothing, while type 1 stores the count and posts a notification under id 11 that
 * opens the notifications screen. A new-token intent stores the token in the preference store.
 */
package pk.gov.valletia.lhccasemanagement.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;
import preferences.NotificationPrefs;
import pk.gov.valletia.lhccasemanagement.AppTestBase;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.NotificationsActivity;

public class FireBaseMessagingTest extends AppTestBase {

    void deliver(Intent intent) {
        // create() and then startCommand hand the intent to the service as the system would, with
        // flags 0 and start id 1.
        Robolectric.buildService(FireBaseMessaging.class, intent).create().startCommand(0, 1);
    }

    Intent message(String type, String count) {
        return new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("type", type)
                .putExtra("title", "Cause list").putExtra("text", "Your case is fixed for hearing.")
                .putExtra("notifications_count", count);
    }

    @Test
    public void aDataMessageStoresTheCountAndPostsANotificationAndANewTokenIsStored() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        deliver(message("2", "4"));
        deliver(message(null, "4"));
        assertEquals(0, shadowOf(manager).size());

        deliver(message("1", "5"));
        // The count carried by the type-1 message, 5, is the one stored; what the earlier messages
        // stored is not checked.
        assertEquals("5", new NotificationPrefs(app).getUnreadCount());
        Notification posted = shadowOf(manager).getNotification(11);
        assertEquals("Cause list", shadowOf(posted).getContentTitle());
        assertEquals("Your case is fixed for hearing.", shadowOf(posted).getContentText());
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(shadowOf(posted.contentIntent).getSavedIntent()).getIntentClass().getName());

        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-9"));
        assertEquals("token-9", PrefsStore.getInstance().getString("fcm_token", ""));
    }
}
