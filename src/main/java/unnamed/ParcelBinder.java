package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote ads-SDK service: obtain gives a parcel that starts with the service's
 * interface name, transact sends it one-way under a transaction code and recycles it.
 */
public class ParcelBinder implements ParcelHost {
    public final IBinder binder;
    public final String descriptor;
    public final int kind;

    public ParcelBinder(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Parcel obtain() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void transact(Parcel data, int code) throws RemoteException {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /** Calls the remote init (code 1), sending the wrapped object's binder. */
    public void init(ObjectWrapper wrapper) throws RemoteException {
        Parcel data = obtain();
        data.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
        transact(data, 1);
    }
}
