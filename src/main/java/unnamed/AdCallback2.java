package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web view of a JavaScript engine, with its client that reports when the engine has loaded. */
public class AdCallback2 extends WebView {
    private final EngineClient client = new EngineClient();

    public AdCallback2(Context context) {
        super(context);
        setWebViewClient(client);
    }

    /**
     * Makes the web view of a JavaScript engine. The engine's page needs no network, cookie or
     * reporting parts, so only the context is used.
     */
    public static AdCallback2 create(Context context, AppConfig config, String url, boolean incognito, boolean allowRedirects,
                                     Object cookieStore, Object requestFactory, EngineInfo engineInfo, Object tracker, Object urlFilter,
                                     EngineCache cache, Object network, Object clock, Object storage, Object dispatcher, Object reporter) {
        return new AdCallback2(context);
    }

    public View getView() {
        return this;
    }

    @Override
    public EngineClient getWebViewClient() {
        return client;
    }

    /** Tells engineLoadedListener when a page has finished loading. */
    public static final class EngineClient extends WebViewClient {
        public Object engineLoadedListener;

        @Override
        public void onPageFinished(WebView view, String url) {
            if (engineLoadedListener instanceof Runnable) {
                ((Runnable) engineLoadedListener).run();
            }
        }
    }
}
