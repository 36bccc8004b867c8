package unnamed;

/** Told that a connection to a service failed. */
public interface FailureListener {
    void onConnectionFailed(ConnectionStatus status);
}
