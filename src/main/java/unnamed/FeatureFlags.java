package unnamed;

/** Settings of the ads SDK's web view start (defaults; see ByteStringConstant). */
public final class FeatureFlags {
    public static final ByteStringConstant LOG_WEBVIEW_STARTUP = ByteStringConstant.forBoolean("log_webview_startup", false);
    public static final ByteStringConstant RUN_STARTUP_TASK = ByteStringConstant.forBoolean("run_startup_task", false);

    /** Whether /requestReload is limited to the services package. */
    public static final java.util.function.Supplier<Object> reloadGate = () -> Boolean.TRUE;

    private FeatureFlags() {
    }
}
