/*
 * Message type with two nested config fields and a timeout that starts at 1000. Its method v maps
 * an operation index from OrdinalHelper to a result: a marker byte, the field schema, a new
 * instance, a builder, the shared default instance, or a parser that is built lazily and then
 * shared. The default instance is created and registered with the base class when the class loads.
 */
package unnamed;

public final class ConfigMessage extends bi6 {

    private int bitField;
    private FirstConfig firstConfig;
    private SecondConfig secondConfig;
    private int timeoutMillis;
    private static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * volatile, so a parser published under the class lock by one thread is seen fully built by
     * threads that read it without the lock.
     */
    private static volatile MessageParser PARSER;


    public ConfigMessage() {
        // Every new instance, DEFAULT_INSTANCE included, starts with a timeout of 1000.
        timeoutMillis = 1000;
    }

    @Override
    public final Object v(int i, bi6 q) {
        switch(OrdinalHelper.ordinalOf(i)) {
        case 0:
            return Byte.valueOf((byte)1);

        case 1:
        default:
            throw null;

        case 2:
            Object objects[] = {
                "", "", ProtoFields.enumVerifier, "", ""
            };
            ConfigMessage defaultInstance = DEFAULT_INSTANCE;

            return new jj6(defaultInstance, "", objects);

        case 3:
            return new ConfigMessage();

        case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            // Lazily created parser, guarded by double-checked locking
            MessageParser parser = PARSER;
            if(parser == null)
                synchronized(ConfigMessage.class) {
                    parser = PARSER;
                    if(parser == null) {
                        parser = new LazyMessage(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            return parser;
        }
    }

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;


    static {
        // Created in the static block before any call to v, because the schema, builder, default
        // and parser cases all use it.
        DEFAULT_INSTANCE = new ConfigMessage();
        register(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
