package unnamed;

/**
 * One connection to a Play services API, as RefreshRunnable sees it: it can be asked to connect
 * again and writes to its log. Stand-in: the services do not run here, so a reconnect only logs.
 */
public class ConnectionManager {
    public ClientLogger connectionManager = new ClientLogger("ConnectionManager");
    public int reconnects;
    /** The last connection event reported through onEvent. */
    public int lastEvent;

    public void onEvent(int event) {
        lastEvent = event;
    }

    public void reconnect() {
        reconnects++;
        connectionManager.log("reconnect requested (" + reconnects + ")");
    }

    /** The last connection result handed in; a failed one (non-zero code) asks for a reconnect. */
    public ConnectionResult lastResult;

    public void notifyCompletion(ConnectionResult result, Object client) {
        lastResult = result;
        if (result.errorCode != 0) {
            reconnect();
        }
    }
}
