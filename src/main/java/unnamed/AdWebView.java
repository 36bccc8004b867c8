package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** A web view that shows an ad page; webViewClient receives its messages. */
public class AdWebView extends WebView {
    public AdWebViewClient webViewClient;

    public AdWebView(Context context) {
        super(context);
    }
}
