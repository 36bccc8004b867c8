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
