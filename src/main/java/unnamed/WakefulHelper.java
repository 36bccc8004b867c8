package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;

/**
 * Keeps the device awake while a message intent is handed to the messaging service: one shared
 * wake lock, taken per wakeful intent and released when its delivery completes.
 */
public final class WakefulHelper {
    public static final Object syncLock = new Object();
    public static PowerManager.WakeLock wakeLock;

    private WakefulHelper() {
    }

    /** Whether the app holds the WAKE_LOCK permission. */
    public static boolean canUseWakeLock(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
    }

    /** Creates the shared wake lock once; it counts acquisitions so each intent releases its own. */
    public static void initWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeLock.setReferenceCounted(true);
        }
    }

    /** Releases the wake lock taken for a wakeful intent. */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (syncLock) {
            if (wakeLock != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }

    /** The status a failure stands for: 8 (internal error) with the failure's class as message. */
    public static ErrorStatus statusFromThrowable(Throwable error) {
        return new ErrorStatus(8, "Internal error: " + error.getClass().getName());
    }
}
