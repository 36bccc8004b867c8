package unnamed;

/** The state of the active network. */
public enum NetworkState {
    UNSPECIFIED, CONNECTED, DISCONNECTED
}
