/*
 * Sends one-way calls to the overlay service. obtainRequest gives a pooled Parcel headed by the
 * interface token, the caller writes the arguments, and sendRequest sends it under a code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls the remote overlay service through its binder (one-way). */
public class OverlayServiceProxy implements OverlayService {
    public final String descriptor;
    public final IBinder remote;

    public OverlayServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void sendRequest(Parcel parcel, int code) throws RemoteException {
        try {
            // With FLAG_ONEWAY and a null reply, the call returns without waiting for the service.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
