/*
 * Client-side binder proxy for a bundle receiver. receiveBundle writes the bundle into a fresh
 * parcel from obtainData through ParcelCodec and sends it as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends InterfaceProxy implements BundleReceiver {
    public BundleReceiverProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 5);
    }

    @Override
    public final void receiveBundle(final Bundle bundle) {
        final Parcel data = this.obtainData();
        ParcelCodec.writeBundle(data, bundle);
        this.sendTransaction(data, 1);
    }
}
