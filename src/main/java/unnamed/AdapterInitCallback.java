/*
 * Receives one adapter's initialization outcome as a binder transaction and records it.
 * handleTransaction turns code 2 into onSuccess and code 3, which carries an error string, into
 * onError. Both handlers hold the shared lock while they measure the time elapsed since
 * startTimeMillis and pass it to the initializer's timing, registry and store under adapterName.
 * They then report a snapshot of adapterResult to the tracker and complete resultCompleter with
 * TRUE or FALSE, so a waiter on the completer sees the result only after all bookkeeping is done.
 */
package unnamed;

import android.os.Parcel;
import android.os.SystemClock;

import java.util.Objects;

/**
 * Binder callback that records the initialization result of one adapter.
 */
public final class AdapterInitCallback extends BinderStub implements RemoteCallback {

    public final long startTimeMillis;
    public final ResultFuture2 adapterResult;
    public final String adapterName;
    public final ResultCompleter resultCompleter;
    public final Initializer initializer;
    /**
     * Monitor passed in by the caller and held by both handlers, so a success and an error for the
     * same callbacks cannot interleave their updates to the initializer.
     */
    public final Object lock;

    public AdapterInitCallback(long l, Object obj, String s, ResultCompleter completer, Initializer initializer1, ResultFuture2 ResultFuture2) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        lock = obj;
        adapterName = s;
        startTimeMillis = l;
        adapterResult = ResultFuture2;
        resultCompleter = completer;
        Objects.requireNonNull(initializer1);
        initializer = initializer1;
    }

    public final void onError(String s) {
        synchronized(lock) {
            Initializer initializer1 = initializer;
            String s1 = adapterName;
            App.current.clock.getClass();
            // Duration on the elapsedRealtime clock, cast to int milliseconds; for example a start
            // of 10_000 and a current reading of 10_250 gives 250.
            int i = (int)(SystemClock.elapsedRealtime() - startTimeMillis);
            initializer1.recordTiming(s1, i, s, false);
            initializer1.registry.markFailed(s1, "error");
            initializer1.store.fail(s1, "error");
            Tracker tracker = initializer1.tracker;
            ResultFuture2 resultfuture = adapterResult;
            // The error text is set before snapshot() is taken, so the tracker's report carries it
            // along with the false success flag.
            resultfuture.setError(s);
            resultfuture.setSuccess(false);
            tracker.report(resultfuture.snapshot());
            resultCompleter.complete(Boolean.FALSE);
            return;
        }
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel1) {
        // Code 2 has no payload, code 3 reads one string and checks that no data is left, and any
        // other code returns false without writing a reply.
        if(i == 2) {
            onSuccess();
        } else
        if(i == 3) {
            String s = parcel.readString();
            ParcelHelper.enforceNoDataAvail(parcel);
            onError(s);
        } else {
            return false;
        }
        // The reply is written only for the two handled codes, after the handler has finished.
        parcel1.writeNoException();
        return true;
    }

    public final void onSuccess() {
        synchronized(lock) {
            Initializer initializer1 = initializer;
            String s = adapterName;
            App.current.clock.getClass();
            int i = (int)(SystemClock.elapsedRealtime() - startTimeMillis);
            initializer1.recordTiming(s, i, "", true);
            initializer1.registry.markReady(s);
            initializer1.store.finish(s);
            Tracker tracker = initializer1.tracker;
            ResultFuture2 resultfuture = adapterResult;
            resultfuture.setSuccess(true);
            tracker.report(resultfuture.snapshot());
            resultCompleter.complete(Boolean.TRUE);
            return;
        }
    }
}
