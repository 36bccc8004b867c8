package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Builds the app's one notification channel (API 26+), in which reminders are shown. */
public final class ChannelFactory {
    public static final String CHANNEL_ID = "app_notification";

    private ChannelFactory() {
    }

    /** The reminders channel, named {@code name}; the caller registers it. */
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
