package unnamed;

import androidx.webkit.WebViewFeature;

/** WebView features the page-message code checks for, asked of androidx.webkit. */
public enum WebFeatures {
    ARRAY_BUFFER(WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER);

    private final String feature;

    WebFeatures(String feature) {
        this.feature = feature;
    }

    /** False also where the device's WebView cannot be asked (no WebView provider). */
    public boolean isSupported() {
        try {
            return WebViewFeature.isFeatureSupported(feature);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
