/*
 * Adapts the callback-style platform MeasurementManager to suspending calls. Each instance method
 * forwards to a static Impl that takes the instance explicitly. The working Impls wrap the
 * caller's continuation, passed through kw0.m, in a cancellable continuation, then give the
 * manager an sg(1) as its Executor and a c40 bound to that continuation as its OutcomeReceiver.
 * They return getResult, which is either the COROUTINE_SUSPENDED marker or a value the receiver
 * already delivered.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

/** Suspending calls on top of the platform {@link MeasurementManager}. */
public abstract class MeasurementFutures {

    public final MeasurementManager mMeasurementManager;

    public MeasurementFutures(MeasurementManager measurementManager) {
        mMeasurementManager = measurementManager;
    }

    // Always ends in a NullPointerException.
    public static Object deleteRegistrationsImpl(MeasurementFutures futures, na0 request,
            Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(1, kw0.m(continuation)).initCancellability();
        MeasurementManager measurementManager = futures.mMeasurementManager;
        throw null;
    }

    public static Object getMeasurementApiStatusImpl(MeasurementFutures futures,
            Continuation<? super Integer> continuation) {
        // As with suspendCancellableCoroutine, the continuation is made cancellable before the
        // request is sent. getResult then returns COROUTINE_SUSPENDED unless the receiver has
        // already resumed the continuation.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, kw0.m(continuation));
        cancellable.initCancellability();
        futures.mMeasurementManager.getMeasurementApiStatus(new sg(1), new c40(cancellable));
        // The Integer status is not converted, so the caller gets either the suspended marker or
        // the status itself.
        return cancellable.getResult();
    }

    public static Object registerSourceImpl(MeasurementFutures futures, so2 request,
            Continuation<? super Unit> continuation) {
        // This overload builds an i70 from the instance and runs it through yh6.i; a suspended
        // marker is passed back unchanged, and any other result becomes Unit.
        Object result = yh6.i(new i70(futures, null, 2), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerSourceImpl(MeasurementFutures futures, Uri uri, InputEvent inputEvent,
            Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, kw0.m(continuation));
        cancellable.initCancellability();
        futures.mMeasurementManager.registerSource(uri, inputEvent, new sg(1), new c40(cancellable));
        Object result = cancellable.getResult();
        // If the receiver resumed before getResult, the delivered value is dropped and Unit is
        // returned; otherwise the suspended marker goes back so the caller waits.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerTriggerImpl(MeasurementFutures futures, Uri uri,
            Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, kw0.m(continuation));
        cancellable.initCancellability();
        futures.mMeasurementManager.registerTrigger(uri, new sg(1), new c40(cancellable));
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Always ends in a NullPointerException.
    public static Object registerWebSourceImpl(MeasurementFutures futures, p83 request,
            Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(1, kw0.m(continuation)).initCancellability();
        MeasurementManager measurementManager = futures.mMeasurementManager;
        throw null;
    }

    // Always ends in a NullPointerException.
    public static Object registerWebTriggerImpl(MeasurementFutures futures, q83 request,
            Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(1, kw0.m(continuation)).initCancellability();
        MeasurementManager measurementManager = futures.mMeasurementManager;
        throw null;
    }

    /**
     * Each public method only passes this to the matching static Impl, so behaviour changes belong
     * in the Impl methods.
     */
    public Object deleteRegistrations(na0 request, Continuation<? super Unit> continuation) {
        return deleteRegistrationsImpl(this, request, continuation);
    }

    public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
        return getMeasurementApiStatusImpl(this, continuation);
    }

    public Object registerSource(so2 request, Continuation<? super Unit> continuation) {
        return registerSourceImpl(this, request, continuation);
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        return registerSourceImpl(this, uri, inputEvent, continuation);
    }

    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        return registerTriggerImpl(this, uri, continuation);
    }

    public Object registerWebSource(p83 request, Continuation<? super Unit> continuation) {
        return registerWebSourceImpl(this, request, continuation);
    }

    public Object registerWebTrigger(q83 request, Continuation<? super Unit> continuation) {
        return registerWebTriggerImpl(this, request, continuation);
    }
}
