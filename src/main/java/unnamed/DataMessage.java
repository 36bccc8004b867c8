/*
 * Lite message with one boolean and three string fields. Its single default instance is registered
 * at class load and backs the builder and the lazily created parser.
 */
package unnamed;

public final class DataMessage extends GeneratedMessageLite {
    private static final DataMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private boolean enabled_;
    /**
     * The strings start as "" rather than null, so a field that was never set can be read without
     * a null check.
     */
    private String value_ = "";
    private String label_ = "";
    private String extra_ = "";

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        GeneratedMessageLite.registerDefaultInstance(DataMessage.class, dataMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Index 0 gives 1, 2 the schema info, 3 a new message, 4 a builder, 5 the default and 6
        // the parser; other indices throw NullPointerException through throw null.
        switch (ImageLoader.toMethodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new DataMessage();
            case 4:
                return new DataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // The parser is created once under the class lock; the volatile read outside the
                // lock skips locking after that.
                if (messageParser == null) {
                    synchronized (DataMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessage(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
