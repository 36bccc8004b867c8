package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Wraps an object to hand to a remote module, as a binder that the remote side can hold. */
public class ObjectWrapper extends Binder implements IInterface {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
