/*
 * Sends one-way binder calls: obtainParcel starts a parcel headed by the descriptor, the caller
 * writes arguments, and sendParcel transacts it without a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls the remote HPOA service through its binder (one-way). */
public class HpoaServiceProxy implements HpoaService {
    public final String descriptor;
    public final IBinder remote;

    public HpoaServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void sendParcel(Parcel parcel, int code) throws RemoteException {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled even when transact throws, so callers must not touch the parcel after
            // sending.
            parcel.recycle();
        }
    }
}
