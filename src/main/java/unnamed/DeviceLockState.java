/*
 * DeviceLockState is one shared record of keyguard and device lock flags. When the combined
 * locked-or-not state flips, it tells every session's publisher whether the device is now locked
 * or unlocked.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public final class DeviceLockState {
    public static final DeviceLockState instance;
    public WeakReference contextRef;
    public boolean deviceLocked;
    public boolean keyguardLocked;

    static {
        DeviceLockState deviceLockState = new DeviceLockState();
        deviceLockState.keyguardLocked = false;
        deviceLockState.deviceLocked = false;
        instance = deviceLockState;
    }

    public final void updateLockState(boolean keyguardLocked, boolean deviceLocked) {
        // Notifies only when the combined state changes; going from keyguard-only locked to
        // device-only locked stays locked and sends nothing.
        if ((deviceLocked || keyguardLocked) != (this.deviceLocked || this.keyguardLocked)) {
            Iterator it = Collections.unmodifiableCollection(ll5.c.a).iterator();
            while (it.hasNext()) {
                al5 session = (al5) it.next();
                vl5 publisher = session.d;
                int i = (deviceLocked || keyguardLocked) ? 1 : 0;
                // Publishers whose reference b has been cleared are skipped.
                if (publisher.b.get() != null) {
                    String state = 1 == i ? "locked" : "unlocked";
                    tf0.e0.q(publisher.c(), "setDeviceLockState", state);
                }
            }
        }
        // The fields are stored only after the comparison, so the check above always sees the
        // previous state.
        this.keyguardLocked = keyguardLocked;
        this.deviceLocked = deviceLocked;
    }
}
