package unnamed;

/** Holds a web view. */
public class WebViewHolder {
    public android.webkit.WebView webView;
}
