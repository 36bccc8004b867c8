package unnamed;

import java.util.Collections;
import java.util.Set;

/** A client of a service. Stand-in: no service runs here, so it never connects. */
public class ServiceClient {
    public boolean connected;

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
}
