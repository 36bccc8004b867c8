/*
 * Receives callbacks from the overlay service. Transaction code 1 carries an optional Bundle,
 * which is passed to the callback.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

/** Receives the remote overlay service's answer and hands it to the callback. */
public class OverlayResultBinder extends Binder {
    public final OverlayController controller;
    public final OverlayCallback callback;

    public OverlayResultBinder(OverlayController controller, OverlayCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Returning false leaves any other code unhandled.
        if (code != 1) {
            return false;
        }
        // A leading int of 0 marks a null bundle, the layout ParcelWriter.writeBundle writes.
        Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        // With no callback the result is dropped, but the call still counts as handled.
        if (callback != null) {
            callback.onResult(result);
        }
        return true;
    }
}
