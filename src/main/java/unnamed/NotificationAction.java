/*
 * Holds one notification action with a fixed icon, a title trimmed by
 * NotificationBuilder.trimText, the pending intent to fire and empty extras. The action starts
 * visible and enabled.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {

    public final Bundle extras;
    public final PendingIntent actionIntent;

    public final CharSequence title;
    public IconCompat icon;
    public int iconResId;
    public final boolean visible;
    public boolean enabled;

    public NotificationAction(String title, PendingIntent intent) {
        IconCompat iconCompat = IconCompat.b(2131231131);
        Bundle extras = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        // iconResId is copied from the icon only when d() returns 2. Otherwise it stays 0.
        if (iconCompat.d() == 2) {
            this.iconResId = iconCompat.c();
        }
        this.title = NotificationBuilder.trimText(title);
        this.actionIntent = intent;
        this.extras = extras;
        this.visible = true;
        this.enabled = true;
    }
}
