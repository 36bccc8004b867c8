package unnamed;

import android.os.IBinder;

/** The client callback of a service, called over its binder. */
public class ServiceCallbackProxy extends BinderProxyBase {
    public ServiceCallbackProxy(IBinder remote) {
        super(remote, "unnamed.ServiceCallback");
    }
}
