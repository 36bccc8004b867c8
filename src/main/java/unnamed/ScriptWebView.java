package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/** A web view that runs scripts and hands their results to a callback. */
public class ScriptWebView extends WebView {
    public ScriptWebView(Context context) {
        super(context);
    }

    public void evaluateScript(String script, ValueCallback<String> callback) {
        evaluateJavascript(script, callback);
    }
}
