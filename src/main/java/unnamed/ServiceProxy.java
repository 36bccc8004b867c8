/*
 * Client-side binder proxy that turns each ServiceInterface call into one transaction. Arguments
 * are written into a parcel from obtainParcel, and transact sends it under a fixed code for each
 * method.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy extends BinderProxy implements ServiceInterface {
    @Override
    public final void setLevel(int level) {
        Parcel data = obtainParcel();
        data.writeInt(level);
        this.transact(data, 6);
    }

    @Override
    public final void stop() {
        this.transact(this.obtainParcel(), 3);
    }

    @Override
    public final void setPosition(int position) {
        Parcel data = this.obtainParcel();
        data.writeInt(position);
        this.transact(data, 7);
    }

    @Override
    public final void loadAd(ObjectWrapper wrapper, String command) {
        Parcel data = this.obtainParcel();
        ParcelHelper.writeWrapper(data, wrapper);
        data.writeString(command);
        // A null string follows the command, so code 8 always carries the wrapper and two strings.
        data.writeString(null);
        this.transact(data, 8);
    }

    @Override
    public final void flush() {
        Parcel data = this.obtainParcel();
        // A null int array is still written, so code 4 carries an array slot even with no data.
        data.writeIntArray(null);
        this.transact(data, 4);
    }

    @Override
    public final void writeBytes(byte[] bytes) {
        Parcel data = this.obtainParcel();
        data.writeByteArray(bytes);
        this.transact(data, 5);
    }

    public ServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

}
