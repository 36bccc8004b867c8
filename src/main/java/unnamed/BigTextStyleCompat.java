/*
 * Adds a big-text style to a notification by wrapping the builder's platform Notification.Builder
 * in a BigTextStyle, and reports the AndroidX NotificationCompat style class name.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleCompat extends Session2 {
  public CharSequence bigText;

  @Override
  public final void apply(StyleBuilder builder) {
    Notification.Builder notificationBuilder = (Notification.Builder) builder.builder;
    // The big content title is set to null, so only bigText is added.
    new Notification.BigTextStyle(notificationBuilder).setBigContentTitle((CharSequence) null).bigText(this.bigText);
  }

  @Override
  public final String getStyleName() {
    return "androidx.core.app.NotificationCompat$BigTextStyle";
  }

  public BigTextStyleCompat(int versionCode, boolean update) {
    super(versionCode, update);
  }
}
