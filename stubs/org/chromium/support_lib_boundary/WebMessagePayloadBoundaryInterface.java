// Stand-in: replaces the WebView support-library boundary interface of the same name (androidx.webkit,
// not on this build's class path); only the members callers use.
package org.chromium.support_lib_boundary;

/** The payload of a message: type 0 is a string, 1 an array buffer. */
public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
