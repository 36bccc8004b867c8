package unnamed;

/**
 * Settings of the ads SDK, each a key with its default (remote values never arrive here, see
 * ByteStringConstant).
 */
public final class ConfigKeys {
    /** Name of the view-tag id whose value marks views that content fetching skips. */
    public static final ByteStringConstant CONTENT_TAG_ID = new ByteStringConstant("content_tag_id", "");
    /** Whether attribution errors are all reported, rather than sampled. */
    public static final ByteStringConstant ATTRIBUTION_FULL_REPORT = ByteStringConstant.forBoolean("attribution_full_report", false);
    /** Whether the SDK loads its "ad shield" module (RefreshRunnable step 23). */
    public static final ByteStringConstant ADS_SHIELD_FLAG =
            ByteStringConstant.forBoolean("ad_shield_enabled", false);

    /** Mediation adapters below this version are shown an interstitial without a context. */
    public static final ByteStringConstant contextShowMinVersion =
            new ByteStringConstant("gads:adapter_context_show:min_version", 0);

    /** Whether ads events go to the remote event logger. */
    public static final ByteStringConstant CLEARCUT_ENABLED = ByteStringConstant.forBoolean("clearcut_enabled", false);
    /** Whether a JavaScript engine failure goes to the engine's listener. */
    public static final ByteStringConstant JS_ENGINE_REPORT_ERROR = ByteStringConstant.forBoolean("js_engine_report_error", false);
    /** Whether a JavaScript engine failure is recorded as an exception. */
    public static final ByteStringConstant JS_ENGINE_LOG_ERROR = ByteStringConstant.forBoolean("js_engine_log_error", false);
    /** How long (ms) a JavaScript engine may take to load. */
    public static final ByteStringConstant JS_ENGINE_TIMEOUT = new ByteStringConstant("js_engine_timeout_ms", 10000);
    /** Whether media metadata is reported. */
    public static final ByteStringConstant REPORT_METADATA = ByteStringConstant.forBoolean("report_metadata", false);

    /** Whether ad loading may move off the caller's thread. */
    public static final ByteStringConstant BACKGROUND_LOAD = ByteStringConstant.forBoolean("background_load_enabled", false);
    /** Whether ad loading runs on a background executor once it may move. */
    public static final ByteStringConstant BACKGROUND_LOAD_ON_WORKER = ByteStringConstant.forBoolean("background_load_on_worker", false);

    /** How long (ms) a session counts as the same one after its last request. */
    public static final ByteStringConstant SESSION_EXPIRY_MILLIS = new ByteStringConstant("session_expiry_millis", 1800000L);
    /** Whether every request counts towards the session, even those flagged in their extras. */
    public static final ByteStringConstant COUNT_ALL_EVENTS = ByteStringConstant.forBoolean("session_count_all_events", false);

    /** Whether ping URLs are first sent to the attribution service. */
    public static final ByteStringConstant ATTRIBUTION_FETCH = ByteStringConstant.forBoolean("attribution_fetch_enabled", false);

    private ConfigKeys() {
    }
}
