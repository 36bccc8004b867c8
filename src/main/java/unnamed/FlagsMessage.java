/*
 * A protobuf-lite style message with two boolean flags and a label, whose default instance is
 * created and handed to bi6.t when the class loads.
 */
package unnamed;

public final class FlagsMessage extends bi6 {
    private static final FlagsMessage DEFAULT_INSTANCE;
    private static volatile fj6 PARSER;
    private int bitField;
    private boolean enabled;
    private boolean throttlingConfigState_;
    private String label_ = "";

    static {
        FlagsMessage flagsMessage = new FlagsMessage();
        DEFAULT_INSTANCE = flagsMessage;
        bi6.t(FlagsMessage.class, flagsMessage);
    }

    @Override
    public final Object v(int i, bi6 generatedMessageLite) {
        int methodIndex = ImageLoader.getMethodIndex(i);
        switch (methodIndex) {
            case 0:
                return (byte) 1;
            case 2:
                return new jj6(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new FlagsMessage();
            case 4:
                return new MessageShell(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates at most one LazyMessage
                // and reuses it.
                fj6 parser = PARSER;
                if (parser == null) {
                    synchronized (FlagsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessage(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
