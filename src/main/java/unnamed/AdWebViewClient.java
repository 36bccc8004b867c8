package unnamed;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebViewClient;

/** The client of an ad web view; it receives the messages ("gmsg" URIs) the ad page sends. */
public class AdWebViewClient extends WebViewClient {
    public void handleGmsg(Uri uri) {
        Log.d("AdWebViewClient", "message from ad page: " + uri.getPath());
    }
}
