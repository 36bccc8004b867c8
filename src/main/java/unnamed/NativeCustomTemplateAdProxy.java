/*
 * Client-side binder proxy for the custom template ad interface named by the descriptor. Each
 * method sends a request parcel under its own transaction code (9, 4 or 10) and decodes the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCustomTemplateAdProxy extends BinderProxy implements v84 {
    public NativeCustomTemplateAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 4);
    }

    @Override
    public final d31 getMainImage() {
        return RandomUtils.readObjectWrapper(this.transact(this.obtainParcel(), 9));
    }

    @Override
    public final String getTemplateId() {
        Parcel parcel = this.transact(this.obtainParcel(), 4);
        String templateId = parcel.readString();
        parcel.recycle();
        return templateId;
    }

    @Override
    public final boolean performClick(d31 objectWrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.write(parcel, objectWrapper);
        parcel = this.transact(parcel, 10);
        // The reply is an int, where any nonzero value means the click was handled.
        boolean clicked = parcel.readInt() != 0;
        parcel.recycle();
        return clicked;
    }
}
