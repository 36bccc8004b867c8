/*
 * Binder proxy that passes BinderProxy the ads settings manager creator interface descriptor and
 * the number 4.
 */
package unnamed;

import android.os.IBinder;

public final class MobileAdsSettingManagerProxy extends BinderProxy {
    public MobileAdsSettingManagerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 4);
    }
}
