package unnamed;

/** Settings of the offline signals upload (a message of the ads SDK's logs). */
public final class OfflineSettings {
    public int batchSize;
    public int maxRetries;
    public int enabledState;

    public static ParcelableBase newBuilder() {
        return new ParcelableBase(new OfflineSettings());
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setEnabledState(int enabledState) {
        this.enabledState = enabledState;
    }
}
