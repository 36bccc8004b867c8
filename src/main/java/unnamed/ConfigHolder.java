package unnamed;

/**
 * The ads SDK's settings: flags.get(key) answers the key's value. Remote values never arrive here,
 * so each key answers its default (see ByteStringConstant).
 */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public final Flags flags = new Flags();

    /** Looks up settings. */
    public static final class Flags {
        public Object get(ByteStringConstant key) {
            return key.getValue();
        }
    }
}
