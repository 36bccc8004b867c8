package unnamed;

/**
 * Settings of the ads SDK, each a key with its default (remote values never arrive here, see
 * ByteStringConstant).
 */
public final class ConfigKeys {
    /** Whether the SDK loads its "ad shield" module (RefreshRunnable step 23). */
    public static final ByteStringConstant ADS_SHIELD_FLAG =
            ByteStringConstant.forBoolean("ad_shield_enabled", false);

    private ConfigKeys() {
    }
}
