/*
 * Wraps an IBinder as an EventHandlerInterface by giving BinderProxy the measurement event-handler
 * interface descriptor and the constant 5.
 */
package unnamed;

import android.os.IBinder;

public final class EventHandlerProxy extends BinderProxy implements EventHandlerInterface {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 5);
    }
}
