package unnamed;

/** Loads html (that loads a script) into the engine's web view. */
public final class LoadScriptTask implements Runnable {
    public final JavascriptEngine engine;
    public final String html;
    public final int kind;

    public LoadScriptTask(JavascriptEngine engine, String html, int kind) {
        this.engine = engine;
        this.html = html;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (engine.webView != null) {
            engine.webView.loadData(html, "text/html", "UTF-8");
        }
    }
}
