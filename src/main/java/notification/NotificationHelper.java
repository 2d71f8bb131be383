/*
 * Gives one shared helper whose getInstance also makes sure the notification channel exists before
 * showNotification builds against its id. On Android versions before 8 the channel id given to the
 * builder is ignored.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Posts the app's notifications to the status bar. On Android 8 and later they go through one
 * channel, created on first use.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "lhc_notifications";
    public static final String CHANNEL_NAME = "Notifications";

    public static NotificationHelper instance;

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        // The channel check runs on every getInstance call, not just the first, so a channel
        // deleted since is made again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                // Created with default importance; once a channel exists the system keeps its
                // importance, so changing the value here affects only devices where the channel is
                // new.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return instance;
    }

    /**
     * Shows a notification under the given id, replacing one already shown under it. A tap opens
     * pendingIntent and removes the notification. largeIcon may be null.
     */
    public void showNotification(Context context, String title, String text, Bitmap largeIcon, PendingIntent pendingIntent, int id) {
        // The system needs a small icon for the notification to show; the launcher icon is used.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
