package unnamed;

import android.webkit.WebChromeClient;

/** The chrome client of an ad web view: it keeps the host it serves and uses the default behaviour. */
public class WebChromeClientImpl extends WebChromeClient {
    public final PlaybackHost host;

    public WebChromeClientImpl(PlaybackHost host) {
        this.host = host;
    }
}
