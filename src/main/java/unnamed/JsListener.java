package unnamed;

/** Told whether a JavaScript engine loaded. */
public interface JsListener {
    void onLoaded(JavascriptEngine engine);

    void onFailure();

    void reportError(String where, Throwable error);
}
