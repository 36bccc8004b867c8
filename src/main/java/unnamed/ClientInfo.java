package unnamed;

/** Facts about the app that logs ads events (a message of the ads SDK's logs). */
public final class ClientInfo {
    /** The version of the client library. */
    public static final String VERSION = "1";
    public OfflineSettings settings;

    public void setSettings(OfflineSettings settings) {
        this.settings = settings;
    }

    public ClientInfoBuilder toBuilder() {
        ClientInfo copy = new ClientInfo();
        copy.settings = settings;
        return new ClientInfoBuilder(copy);
    }
}
