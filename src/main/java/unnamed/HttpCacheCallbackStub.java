/*
 * Receives binder transactions and forwards a ParcelFileDescriptor read from the incoming parcel
 * to the stored pj4 callback.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class HttpCacheCallbackStub extends i14 {
    public final pj4 callback;

    public HttpCacheCallbackStub(wa4 owner, pj4 callback) {
        super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
        this.callback = callback;
    }

    // Transaction code 1 delivers a ParcelFileDescriptor to the callback.
    @Override
    public final boolean q4(int code, Parcel data, Parcel reply) {
        // Any other code returns false, so the transaction is reported as not handled here.
        if (code != 1) {
            return false;
        } else {
            Object parcelable = j14.b(data, ParcelFileDescriptor.CREATOR);
            j14.f(data);
            this.callback.a((ParcelFileDescriptor)parcelable);
            return true;
        }
    }
}
