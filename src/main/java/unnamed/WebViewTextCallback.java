/*
 * Parses what a web view's script returns as a JSON object and hands its "text" field to the
 * request; the task, web view and flag are only held.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** Receives the JSON {text: ...} that a web view's script answers and hands the text to the request. */
public final class WebViewTextCallback implements ValueCallback<String> {
    public final DispatchTask task;
    public final WebViewTextRequest request;
    public final WebView webView;
    public final boolean flag;

    public WebViewTextCallback(DispatchTask task, WebViewTextRequest request, WebView webView, boolean flag) {
        this.task = task;
        this.request = request;
        this.webView = webView;
        this.flag = flag;
    }

    @Override
    public void onReceiveValue(String value) {
        String text = "";
        // Null, empty or unparsable answers (including the literal null) all give the request an
        // empty string. For example, {"text":"hi"} gives hi, and {} gives "".
        if (value != null && !value.isEmpty()) {
            try {
                text = new JSONObject(value).optString("text", "");
            } catch (JSONException e) {
                text = "";
            }
        }
        request.onText(text);
    }
}
