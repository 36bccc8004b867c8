/*
 * Keeps a controller and lifecycle callbacks under one lock, so callbacks can be given before or
 * after the controller arrives. setVideoLifecycleCallbacks stores them and hands them to any
 * current controller wrapped in vk5, or null to clear; setController reapplies stored callbacks to
 * the new controller.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoController {
    public final Object lock = new Object();
    public d35 controller;
    public e53 lifecycleCallbacks;

    public final void setVideoLifecycleCallbacks(e53 callbacks) {
        synchronized (lock) {
            this.lifecycleCallbacks = callbacks;
            d35 controller = this.controller;
            if (controller != null) {
                try {
                    controller.K2(callbacks == null ? null : new vk5(callbacks));
                } catch (RemoteException e) {
                    // A RemoteException goes to y25.g with a message instead of propagating, so
                    // the callbacks stay stored anyway.
                    y25.g("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public final void setController(d35 controller) {
        synchronized (lock) {
            this.controller = controller;
            e53 callbacks = this.lifecycleCallbacks;
            if (callbacks != null) {
                // Calling this while holding the lock is allowed because Java monitors are
                // reentrant.
                setVideoLifecycleCallbacks(callbacks);
            }
        }
    }
}
