package unnamed;

import android.os.Build;

/** Facts about the device the player runs on, for log lines. */
public final class PlatformUtil {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }
}
