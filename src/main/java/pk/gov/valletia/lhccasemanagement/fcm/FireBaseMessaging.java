/*
 * Receives Firebase Cloud Messaging pushes and turns data messages whose "type" is "1" into a
 * system notification that opens NotificationsActivity. Before notifying, it records in
 * NotificationPrefs that new notifications exist and stores the unread count sent by the server.
 * It also saves each newly issued registration token in PrefsStore under "fcm_token", and loads
 * the launcher icon from mipmap resources as the notification image.
 */
package pk.gov.valletia.lhccasemanagement.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.NotificationHelper;

import preferences.NotificationPrefs;

import app.util.PrefsStore;

import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.NotificationsActivity;

public class FireBaseMessaging extends FirebaseMessagingService {

    /**
     * Tag shared by the Log calls below.
     */
    public String logTag = "hello";
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e(logTag, "Message received: "+message);
        if (message.getData().size() > 0) {
            Log.e(logTag, "Message data payload: " + message.getData().toString());

            // Messages of any other type or of none, and messages without data, are received but
            // produce no notification.
            if("1".equals(message.getData().get("type")))
            {
                // Concatenating with "" turns a missing key into the text "null" rather than a
                // null reference, so title and text are never null.
                String title = ""+message.getData().get("title");
                String text = ""+message.getData().get("text");
                // Taken as received, so it is null when the key is absent; that same value goes
                // into the bundle and into NotificationPrefs.
                String notificationCount = message.getData().get("notifications_count");

                Bundle mBundle = new Bundle();

                mBundle.putString("title",""+title);
                mBundle.putString("text",""+text);
                mBundle.putBoolean("newNotification", true);
                mBundle.putString("notifications_count", notificationCount);

                NotificationPrefs prefs = new NotificationPrefs(getApplicationContext());
                prefs.setHasNewNotifications(true);
                prefs.setUnreadCount(notificationCount);

                Intent i = new Intent(getApplicationContext(), NotificationsActivity.class);
                i.putExtra("newNotification", true);
                // If NotificationsActivity is already in the task, the activities above it are
                // closed so it comes to the top rather than being stacked above them.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Log.e(logTag,""+notificationCount);
                // Request code 1 with an equal intent and the same flags returns the same
                // PendingIntent every time.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),1,i,PendingIntent.FLAG_IMMUTABLE);
                // The constant 11 is passed as the last argument for every message.
                NotificationHelper.getInstance(getApplicationContext())
                        .showNotification(getApplicationContext(),title, text, loadIconBitmap("ic_launcher"),pendingIntent,11);

            }

        }
    }

    // Stores the newly issued messaging token
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        PrefsStore.getInstance().putString("fcm_token",s);
    }

    /**
     * Looks up a mipmap resource by name, with dashes changed to underscores because resource
     * names cannot contain dashes; a null name returns null without any lookup.
     */
    public final Bitmap loadIconBitmap(String name) {
        Bitmap bitmap = null;
        if (name != null) {
            int resId = getApplicationContext().getResources().getIdentifier(name.replace("-", "_"), "mipmap", getApplicationContext().getPackageName());
            bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resId);
        }
        return bitmap;
    }

}
