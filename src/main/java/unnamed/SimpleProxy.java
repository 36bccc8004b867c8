/*
 * BinderProxy subclass adding nothing; it forwards binder, descriptor and int.
 */
package unnamed;

import android.os.IBinder;

public final class SimpleProxy extends BinderProxy {
    public SimpleProxy(IBinder iBinder, String descriptor, int n) {
        super(iBinder, descriptor, n);
    }
}
