/*
 * Binder proxy for the IAdLoaderBuilderCreator descriptor; the binder and the value 4 go straight
 * to the base class.
 */
package unnamed;

import android.os.IBinder;

public final class AdLoaderBuilderCreatorProxy extends BinderProxy {
    public AdLoaderBuilderCreatorProxy(IBinder binderDelegate) {
        super(binderDelegate, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 4);
    }
}
