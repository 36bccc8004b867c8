package unnamed;

/** Told how an attempt to connect to a service ended. */
public interface ConnectionResultCallback {
    void onConnectionResult(ConnectionStatus status);
}
