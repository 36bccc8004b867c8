// Stand-in: replaces the WebView support-library boundary interface of the same name (androidx.webkit,
// not on this build's class path); only the members callers use.
package org.chromium.support_lib_boundary;

/** A port a message came with. */
public interface WebMessagePortBoundaryInterface {
    void close();
}
