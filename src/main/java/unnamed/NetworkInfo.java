package unnamed;

/** Connection type and network class of a signals request (a message of the ads SDK's logs). */
public final class NetworkInfo {
    public int connectionType;
    public int networkClass;

    public static ParcelableBase newBuilder() {
        return new ParcelableBase(new NetworkInfo());
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setNetworkClass(int networkClass) {
        this.networkClass = networkClass;
    }
}
