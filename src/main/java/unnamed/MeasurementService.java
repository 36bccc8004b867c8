/*
 * Declares the remote operations of a measurement service as a binder interface; as an IInterface,
 * each implementation exposes its IBinder through asBinder. Most calls identify the calling app
 * with an AppInfoParcel. Events, user properties, conditional properties, consent bundles and
 * batches travel as parcel types or Bundles, and callbacks are passed as interface arguments.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

abstract public interface MeasurementService extends IInterface {
    public abstract InstanceInfo getAppInstanceInfo(AppInfoParcel appInfo);

    /**
     * List results are raw, so callers cast the elements themselves.
     */
    public abstract List getConditionalUserProperties(String appId, String origin, String filter);

    public abstract List getUserPropertiesByName(String origin, String filter, boolean includeInternal, AppInfoParcel appInfo);

    /**
     * The result comes back as raw bytes and not as a parcel type.
     */
    public abstract byte[] performBundleRequest(String appId, EventParcel event);

    public abstract void logEvent(EventParcel event, AppInfoParcel appInfo);

    public abstract String getAppInstanceId(AppInfoParcel appInfo);

    public abstract void setDefaultEventParameters(AppInfoParcel appInfo);

    public abstract void clearAppData(AppInfoParcel appInfo);

    public abstract void initialize(AppInfoParcel appInfo);

    public abstract void startSession(AppInfoParcel appInfo);

    public abstract void endSession(AppInfoParcel appInfo);

    public abstract void resetData(AppInfoParcel appInfo);

    public abstract void disconnectAll(AppInfoParcel appInfo);

    public abstract void recordScreenView(long timestamp, String name, String screenClass, String appId);

    public abstract void setUserProperty(UserPropertyParcel property, AppInfoParcel appInfo);

    public abstract void registerListener(AppInfoParcel appInfo, ListenerParcel listener);

    public abstract List queryConditionalUserProperties(String origin, String filter, AppInfoParcel appInfo);

    public abstract void storeConditionalUserProperty(ConditionalPropertyParcel property, AppInfoParcel appInfo);

    /**
     * The callback is passed alongside the Bundle, so any result arrives through it and not as a
     * return value.
     */
    public abstract void logEventWithCallback(AppInfoParcel appInfo, Bundle bundle, EventCallback callback);

    public abstract void setConsentDefaults(Bundle bundle, AppInfoParcel appInfo);

    public abstract void uploadBatch(AppInfoParcel appInfo, BatchParcel batch, BatchCallback callback);

    public abstract List getUserProperties(String appId, String origin, String filter, boolean includeInternal);
}
