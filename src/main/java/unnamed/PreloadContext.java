package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** Where an ad is preloaded: the context and its web view. */
public class PreloadContext {
    public Context context;
    public WebView webView;
}
