/*
 * Proxy selector that routes every non-null URI directly, without a proxy, and ignores reported
 * connection failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class DirectProxySelector extends ProxySelector {
    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public final List select(URI uri) {
        // A null URI is logged and answered with null instead of a list, so callers receive no
        // proxy list at all.
        if (uri == null) {
            Logger2.warn("uri must not be null");
            return null;
        }
        return Collections.singletonList(Proxy.NO_PROXY);
    }

}
