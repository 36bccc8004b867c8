package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

/** Calls a function of the page shown in a web view, with its arguments written as JSON. */
public final class ScriptCaller {
    public static final ScriptCaller INSTANCE = new ScriptCaller();

    private ScriptCaller() {
    }

    /** Runs {@code function(args...)} in the page; does nothing without a web view. */
    public void evaluate(WebView webView, String function, Object[] args) {
        if (webView == null) {
            return;
        }
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(toJson(args[i]));
        }
        script.append(')');
        webView.evaluateJavascript(script.toString(), null);
    }

    private static String toJson(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return JSONObject.quote(value.toString());
    }
}
