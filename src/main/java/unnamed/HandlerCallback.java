package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * The callback of a main-thread Handler; {@code kind} tells which owner made it. It handles no
 * message itself, so each one goes on to the Handler's own handleMessage.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    /** The views told about changes this callback passes on (ListenerEntry items). */
    public final java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public HandlerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
