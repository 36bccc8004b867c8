package unnamed;

import java.util.Collections;
import java.util.Set;

/** A client of a service. Stand-in: no service runs here, so it never connects. */
public class ServiceClient {
    public boolean connected;
    /** Told when a connection attempt fails; may be null. */
    public FailureListener failedListener;

    public boolean isConnected() {
        return connected;
    }

    public Set getRequiredScopes() {
        return Collections.emptySet();
    }

    public void connect(CallbackSignature signature, Set scopes) {
        connected = false;
    }

    public void disconnect(String reason) {
        connected = false;
    }

    /** The scopes this client asks for. */
    public Set getScopes() {
        return getRequiredScopes();
    }

    /** Asks the connected service for access to the given scopes; no service answers here. */
    public void requestService(CallbackSignature signature, Set scopes) {
        connected = false;
    }
}
