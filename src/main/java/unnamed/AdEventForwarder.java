/*
 * Hands each ad event to the local delegate first. If a remote binder is attached, it then sends
 * the event across the binder twice: the serialized event under transaction code 3, then only its
 * event id under code 2. Each call has its own RemoteException handler, so a failed first call is
 * logged and the second is still attempted.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class AdEventForwarder implements AdEventListener {
    public final AdEventDelegate delegate;
    public final RemoteAdBinder remote;

    public AdEventForwarder(AdEventDelegate delegate, RemoteAdBinder remote) {
        this.delegate = delegate;
        this.remote = remote;
    }

    @Override
    public final void forwardEvent(AdEvent event) {
        delegate.forwardEvent(event);
        BinderProxy binderProxy = remote;
        if (binderProxy != null) {
            try {
                Parcel parcelObtainParcel = binderProxy.obtainParcel();
                ParcelUtils.writeAdEvent(parcelObtainParcel, event);
                binderProxy.transact(parcelObtainParcel, 3);
            } catch (RemoteException e) {
                AppLogger.error("#007 Could not call remote method.", e);
            }
        }
        BinderProxy binderProxy2 = remote;
        if (binderProxy2 != null) {
            try {
                // Only the int id crosses in this second call, not the rest of the event.
                int i2 = event.eventId;
                Parcel parcelObtainParcel2 = binderProxy2.obtainParcel();
                parcelObtainParcel2.writeInt(i2);
                binderProxy2.transact(parcelObtainParcel2, 2);
            } catch (RemoteException e2) {
                AppLogger.error("#007 Could not call remote method.", e2);
            }
        }
    }
}
