/*
 * Binder callback stub that receives upload batches from the measurement service and passes them
 * to a waiting thread. onTransact accepts only code 2, reads an UploadBatchList from the parcel
 * and delegates. onUploadBatches logs the count, stores the list in the shared AtomicReference and
 * wakes every thread waiting on it.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BaseBinderStub implements UploadBatchesListener {

    public final AtomicReference result;
    public final MeasurementServiceClient owner;

    public UploadBatchesCallbackStub(MeasurementServiceClient owner, AtomicReference result) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = result;
        this.owner = owner;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Any other transaction code is reported as unhandled.
        if (code != 2) {
            return false;
        }
        UploadBatchList batchList = (UploadBatchList) ParcelHelper.readTyped(data, UploadBatchList.CREATOR);
        // Checks that the parcel has no further data after the batch list is read.
        ParcelHelper.enforceNoDataAvailable(data);
        onUploadBatches(batchList);
        return true;
    }

    @Override
    public final void onUploadBatches(UploadBatchList batches) {
        AtomicReference atomicReference = this.result;
        // The set and notifyAll run under the reference's own monitor, which a waiting thread must
        // also hold to call wait on it.
        synchronized (atomicReference) {
            MeasurementLogger logger = ((MeasurementRuntime) owner.runtime).logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.verbose.log(batches.items.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(batches);
            atomicReference.notifyAll();
        }
    }
}
