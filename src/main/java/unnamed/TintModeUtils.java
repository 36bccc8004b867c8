package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * AndroidX compat helpers under the name the screens use: run-time permissions
 * ({@link ContextCompat}, {@link ActivityCompat}), colour lists and tint modes.
 */
public final class TintModeUtils {
    private TintModeUtils() {
    }

    /** The value of a future that is done (LocaleUtils.getDone). */
    public static <V> V get(java.util.concurrent.Future<V> future) throws java.util.concurrent.ExecutionException {
        return LocaleUtils.getDone(future);
    }

    /** PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Same as {@link #checkSelfPermission}. */
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /** Whether the screen should explain why it asks for the permission. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Asks for the permissions; the answer comes to onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The colour state list of a resource. */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    /** The tint mode of an attribute value (as android:tintMode stores it), or the default. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
