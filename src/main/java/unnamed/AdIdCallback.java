package unnamed;

/** Told the device's advertising id info once it is read, or the error that prevented it. */
public interface AdIdCallback {
    void onResult(AdvertisingIdClient.Info info);

    void onError(Throwable error);
}
