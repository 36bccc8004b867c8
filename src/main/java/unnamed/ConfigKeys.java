package unnamed;

/**
 * Settings of the ads SDK, each a key with its default (remote values never arrive here, see
 * ByteStringConstant).
 */
public final class ConfigKeys {
    /** Whether the SDK loads its "ad shield" module (RefreshRunnable step 23). */
    public static final ByteStringConstant ADS_SHIELD_FLAG =
            ByteStringConstant.forBoolean("ad_shield_enabled", false);

    /** Mediation adapters below this version are shown an interstitial without a context. */
    public static final ByteStringConstant contextShowMinVersion =
            new ByteStringConstant("gads:adapter_context_show:min_version", 0);

    private ConfigKeys() {
    }
}
