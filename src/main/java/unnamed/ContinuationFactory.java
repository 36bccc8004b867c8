/*
 * Runs one of two asynchronous continuations, chosen by kind. Kind 0 treats the owner as a
 * ServiceCaller and calls load after a ServiceResponse. Any other kind treats the owner as a
 * ProgressDetailsDao and calls loadAfterFailure after a Throwable. Both first flag the request's
 * extras bundle when the request and bundle exist. Both then pass the remote call's result through
 * LocaleUtils.transform with a LoaderContext on the owner's executor.
 */
package unnamed;

import android.os.BaseBundle;

public final class ContinuationFactory implements AsyncTransform {
    /**
     * Only 0 takes the response path and every other value takes the failure path, so owner and
     * the object passed to apply must match the kind or the casts in apply throw
     * ClassCastException.
     */
    public final int kind;

    public final Object owner;

    public final AdFailureEvent request;

    public final int index;

    public ContinuationFactory(Object owner, AdFailureEvent request, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.index = index;
    }

    @Override
    public final ResultHolder apply(Object obj) {
        switch (this.kind) {
            case 0:
                ServiceCaller serviceCaller = (ServiceCaller) this.owner;
                ServiceResponse response = (ServiceResponse) obj;
                AdFailureEvent request = this.request;
                int i = this.index;
                if (request != null) {
                    BaseBundle baseBundle = request.extras;
                    if (baseBundle != null) {
                        baseBundle.putBoolean("", true);
                    }
                }
                // The LoaderContext here is tagged 1, while the failure branch tags it 2; the
                // index is passed unchanged to the remote call.
                return LocaleUtils.transform(((RemoteService) ((ValueProvider) serviceCaller.serviceProvider).get()).load(request, i), new LoaderContext(request, 1), (TaskExecutor) serviceCaller.executor);
            default:
                ProgressDetailsDao progressDetailsDao = (ProgressDetailsDao) this.owner;
                Throwable th = (Throwable) obj;
                AdFailureEvent request2 = this.request;
                int i2 = this.index;
                if (request2 != null) {
                    BaseBundle baseBundle2 = request2.extras;
                    if (baseBundle2 != null) {
                        baseBundle2.putBoolean("", true);
                    }
                }
                return LocaleUtils.transform(((RemoteService) ((ValueProvider) progressDetailsDao.serviceProvider).get()).loadAfterFailure(request2, i2), new LoaderContext(request2, 2), (TaskExecutor) progressDetailsDao.executor);
        }
    }
}
