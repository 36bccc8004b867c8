package unnamed;

import android.util.SparseArray;

/** A request for a signals bundle: its status, connection state and the executor that gets the result task. */
public class SignalsRequest {
    /** Network states by the platform's active network state number. */
    public static final SparseArray<NetworkState> NETWORK_STATES = new SparseArray<>();

    static {
        NETWORK_STATES.put(0, NetworkState.CONNECTED);
        NETWORK_STATES.put(1, NetworkState.DISCONNECTED);
    }

    public Object status = new RequestStatus();
    public int connectionState;
    public Object executor;
}
