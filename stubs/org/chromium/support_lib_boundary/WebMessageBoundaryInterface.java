// Stand-in: replaces the WebView support-library boundary interface of the same name (androidx.webkit,
// not on this build's class path); only the members callers use.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/** A message a page posted: its data, ports and payload. */
public interface WebMessageBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    String getData();

    InvocationHandler[] getPorts();

    InvocationHandler getMessagePayload();
}
