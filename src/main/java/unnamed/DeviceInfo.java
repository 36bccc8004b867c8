package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

/** The device's screen size and maker, recorded when a screen is created. */
public final class DeviceInfo {
    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1f;

    private DeviceInfo() {
    }

    /** Records the size of the activity's screen. */
    public static void setup(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    /** The app's preferences, or null without a context. */
    public static SharedPreferences getSettings(Context context) {
        return context == null ? null : context.getSharedPreferences(LocaleUtils.PREFS, Context.MODE_PRIVATE);
    }

    /** The device maker in capitals, such as "HONOR". */
    public static String getManufacturer() {
        String maker = Build.MANUFACTURER;
        return maker == null ? "" : maker.toUpperCase(java.util.Locale.ROOT);
    }
}
