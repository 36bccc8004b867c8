package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** A web view that shows an ad page; webViewClient receives its messages. */
public class AdWebView extends WebView {
    public AdWebViewClient webViewClient;

    /** Read by WebViewFactory before it builds a view, so that the class is set up first. */
    public static int staticFlag;

    /** What the view was built with (see WebViewFactory); null where built from a context alone. */
    public AppConfig config;
    public String url;
    public boolean incognito;
    public CookieStoreApi cookieStore;
    public GestureEvents requestFactory;
    public Headers headers;
    public Tracker tracker;
    public TaggedHolder urlFilter;
    public Cache cache;
    public Network2 network;
    public AdSizeInfo clock;
    public Storage storage;

    public AdWebView(Context context) {
        super(context);
    }

    public AdWebView(Context context, AppConfig config, String url, boolean incognito, CookieStoreApi cookieStore,
            GestureEvents requestFactory, Headers headers, Tracker tracker, TaggedHolder urlFilter, Cache cache,
            Network2 network, AdSizeInfo clock, Storage storage) {
        super(context);
        this.config = config;
        this.url = url;
        this.incognito = incognito;
        this.cookieStore = cookieStore;
        this.requestFactory = requestFactory;
        this.headers = headers;
        this.tracker = tracker;
        this.urlFilter = urlFilter;
        this.cache = cache;
        this.network = network;
        this.clock = clock;
        this.storage = storage;
    }
}
