/*
 * Binder proxy that also counts as an IInterface, handing its binder, descriptor and code to
 * BinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy2 extends BinderProxy implements IInterface {
    public BinderProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
