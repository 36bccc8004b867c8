package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * A partial wake lock with a name (tag) and a guard object (lock); RefreshRunnable step 14
 * force-releases it on time-out. state 1 marks a lock that was taken again after such a release.
 */
public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int state;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(true);
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    public void acquire() {
        wakeLock.acquire();
    }

    public void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
