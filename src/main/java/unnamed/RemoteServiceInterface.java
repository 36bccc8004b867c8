/*
 * A Binder IInterface that lists remote calls on wrapped objects: loading by URL, view attach,
 * detach and registration, lookup by spec, object readiness, error reports with a code, request
 * completion and destroy.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {

    void notifyError(BundleData metaData, int errCode);
    void destroy();
    void loadWithUrl(WrappedObject wrapper, String url);
    void onViewRegistered(WrappedObject wrapper);
    WrappedObject getBySpec(String spec);
    void onObjectReady(WrappedObject wrapper);
    void onViewDetached(WrappedObject wrapper);
    void onRequestFinished(ResponseCallback responseCallback);
    void onViewAttached(WrappedObject wrapper);

}
