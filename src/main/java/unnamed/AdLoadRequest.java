package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

/** A pending ad load: the loader to ask and the context the request is built in. */
public class AdLoadRequest {
    public final Context context;
    public final Loader loader;

    public AdLoadRequest(Context context, Loader loader) {
        this.context = context;
        this.loader = loader;
    }

    /** Loads ads for a built request (a remote service in the ads SDK). */
    public interface Loader {
        void loadAd(Bundle request) throws RemoteException;
    }
}
