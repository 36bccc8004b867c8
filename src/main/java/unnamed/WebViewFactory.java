/*
 * Holds the settings for building an ad web view and builds a fresh one on each createWebView
 * call. The call constructs an AdWebView over a wrapped context and wraps it in a PlaybackHost
 * with the dispatcher. It then installs a web view client from the global client factory and a
 * chrome client bound to the host. The fields are final and set once in the constructor, so every
 * view one factory makes shares the same configuration objects.
 */
package unnamed;

import android.content.Context;
import android.net.TrafficStats;

public final class WebViewFactory
    implements ViewFactory
{
  public final Context context;
  public final AppConfig config;
  public final String url;
  public final boolean incognito;
  public final boolean allowRedirects;
  public final CookieStoreApi cookieStore;
  public final GestureEvents requestFactory;
  public final Headers headers;
  public final Tracker tracker;
  public final TaggedHolder urlFilter;
  public final Cache cache;
  public final Network2 network;
  public final AdSizeInfo clock;
  public final Storage storage;
  public final Dispatcher dispatcher;
  public final Reporter reporter;

  @Override
  public final Object createWebView() {
    Context context = this.context;
    AppConfig config = this.config;
    String url = this.url;
    boolean incognito = this.incognito;
    boolean allowRedirects = this.allowRedirects;
    CookieStoreApi cookieStore = this.cookieStore;
    GestureEvents requestFactory = this.requestFactory;
    Headers headers = this.headers;
    Tracker tracker = this.tracker;
    TaggedHolder urlFilter = this.urlFilter;
    Cache cache = this.cache;
    Network2 network2 = this.network;
    AdSizeInfo clock = this.clock;
    Storage storage = this.storage;
    Dispatcher dispatcher = this.dispatcher;
    Reporter reporter = this.reporter;

    int threadStatsTag = 0x108;

    // The tag marks network traffic this thread opens while the view is built, so TrafficStats can
    // attribute it. The finally block clears the tag even when construction throws, so later work
    // on the thread is not counted under it.
    try {
      TrafficStats.setThreadStatsTag(threadStatsTag);

      int staticFlag = AdWebView.staticFlag;
      ActivityContextWrapper contextWrapper = new ActivityContextWrapper(context);
      contextWrapper.setBaseContext(context);
      AdWebView adWebView = new AdWebView(contextWrapper, config, url, incognito, cookieStore, requestFactory, headers, tracker, urlFilter, cache, network2, clock, storage);
      PlaybackHost webView = new PlaybackHost(adWebView, dispatcher);
      // The client is created after the host exists because it takes the host itself, along with
      // the cache, the redirect setting and the reporter.
      webView.setWebViewClient(AppGlobals.instance.clientFactory.createWebViewClient(webView, cache, allowRedirects, reporter));
      webView.setWebChromeClient(new WebChromeClientImpl(webView));

      return webView;
    } finally {
      TrafficStats.clearThreadStatsTag();
    }
  }

  public WebViewFactory(
      Context context,
      AppConfig config,
      String url,
      boolean incognito,
      boolean allowRedirects,
      CookieStoreApi cookieStore,
      GestureEvents requestFactory,
      Headers headers,
      Tracker tracker,
      TaggedHolder urlFilter,
      Cache cache,
      Network2 network2,
      AdSizeInfo clock,
      Storage storage,
      Dispatcher dispatcher,
      Reporter reporter) {
    this.context = context;
    this.config = config;
    this.url = url;
    this.incognito = incognito;
    this.allowRedirects = allowRedirects;
    this.cookieStore = cookieStore;
    this.requestFactory = requestFactory;
    this.headers = headers;
    this.tracker = tracker;
    this.urlFilter = urlFilter;
    this.cache = cache;
    this.network = network2;
    this.clock = clock;
    this.storage = storage;
    this.dispatcher = dispatcher;
    this.reporter = reporter;
  }
}
