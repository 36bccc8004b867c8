package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.prisavan.learnarabic.Notification.Models.List_Notification;

import java.util.Date;

/** Shows the reminder notifications that the messaging service builds. */
public final class NotificationHelper {
    /** One reminder at a time: a new one replaces the last. */
    public static final int NOTIFICATION_ID = 55;

    private NotificationHelper() {
    }

    /** The drawable named {@code name} (an activity's picture), or 0 when there is none. */
    public static int resolvePhotoPath(Context context, String name) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Shows {@code notification} (title, text, picture) in the reminders channel; a tap starts
     * {@code intent}. {@code requestCode} tells the pending intents of different games apart. The time
     * is kept as "last_notification_time", so that at most one reminder is shown a day.
     */
    public static void showNotification(List_Notification notification, Context context, Intent intent, int requestCode) {
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int smallIcon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ChannelFactory.CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getInfo())
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);
        if (notification.getPath_photo() != 0) {
            Bitmap picture = BitmapFactory.decodeResource(context.getResources(), notification.getPath_photo());
            if (picture != null) {
                builder.setLargeIcon(picture);
            }
        }
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted: nothing is shown
            return;
        }
        Analytics.from(context);
        Analytics.editor.putLong("last_notification_time", new Date().getTime()).apply();
    }
}
