package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** A weak reference to a web view, with the name the page knows it by. */
public final class ViewRef {
    public final String name;
    private final WeakReference<WebView> webView;

    public ViewRef(WebView webView, String name) {
        this.webView = new WeakReference<>(webView);
        this.name = name;
    }

    /** The web view, or null once it has been collected. */
    public WebView getWebView() {
        return webView.get();
    }
}
