/*
 * Binder proxy for CallbackService: transactCallback writes the callback arguments into a data
 * parcel and sends it as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy2 extends BaseServiceProxy implements CallbackService {
    @Override
    public final void transactCallback(CallbackArgs callbackArgs) {
        Parcel parcel = obtainData();
        ParcelUtils.write(parcel, callbackArgs);
        sendTransaction(parcel, 1);
    }

    public ServiceProxy2(IBinder binder, String str, int i) {
        super(binder, str, i);
    }
}
