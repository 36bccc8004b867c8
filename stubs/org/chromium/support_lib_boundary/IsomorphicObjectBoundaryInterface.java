// Stand-in: replaces the WebView support-library boundary interface of the same name (androidx.webkit,
// not on this build's class path); only the members callers use.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

/** An object with one peer on the other side, made on first use. */
public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
