/*
 * Process-wide object whose setEnabled starts TickScheduler or stops it by cancelling its pending
 * tick runnable.
 */
package unnamed;

import android.os.Handler;

public final class HandlerSingleton implements EnabledStateListener {
    public static HandlerSingleton instance;
    public float scale;
    public HandlerListener listener;
    public HandlerCallback callback;

    /**
     * Lazy creation without locking; scale starts at 0.
     */
    public static HandlerSingleton getInstance() {
        if (instance == null) {
            instance = new HandlerSingleton();
            instance.scale = 0;
        }

        return instance;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (enabled) {
            TickScheduler.start();
        } else {
            // The static handler is cleared after its callbacks are removed, so a second disable
            // finds null and does nothing.
            Handler handler = TickScheduler.handler;
            if (handler != null) {
                handler.removeCallbacks(TickScheduler.tickRunnable);
                TickScheduler.handler = null;
            }
        }
    }
}
