package unnamed;

/** WebView features this build can use. The WebView support library is not on the class path, so none is supported. */
public enum WebFeatures {
    ARRAY_BUFFER;

    public boolean isSupported() {
        return false;
    }
}
