/*
 * Sends calls to a remote binder interface: obtainData starts a request parcel with the
 * descriptor's interface token, and transactOneway sends it with FLAG_ONEWAY, so no reply comes
 * back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls a remote binder interface: builds the request parcel and sends it one way. */
public class BinderProxyBase {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void transactOneway(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled even when transact throws, so the parcel must not be used after this call.
            data.recycle();
        }
    }
}
