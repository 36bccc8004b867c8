/*
 * Immutable bundle of the config, the engine and the ReloadHolder, whose handler field can point
 * back here; it defines no behaviour itself.
 */
package unnamed;

/** Handles the engine's /requestReload message. */
public class ReloadHandler {
    public final LoaderConfig config;
    public final JavascriptEngine engine;
    public final ReloadHolder holder;

    public ReloadHandler(LoaderConfig config, JavascriptEngine engine, ReloadHolder holder) {
        this.config = config;
        this.engine = engine;
        this.holder = holder;
    }
}
