package unnamed;

/** An ad web view together with the dispatcher its events go to. */
public class PlaybackHost {
    public final AdWebView webView;
    public final Object dispatcher;

    public PlaybackHost(AdWebView webView, Object dispatcher) {
        this.webView = webView;
        this.dispatcher = dispatcher;
    }

    public void setWebViewClient(android.webkit.WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(android.webkit.WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
