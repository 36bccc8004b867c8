/*
 * Protocol-buffer message holding a repeated list of ConfigProto items plus a primary field and
 * flags, built on bi6. A shared DEFAULT_INSTANCE is registered once at class load, and newBuilder
 * derives builders from it. v answers the runtime's per-method requests: memoized initialization,
 * message info, new instances, builders, the default instance and the parser.
 */
package unnamed;

public final class ProtoMessageInfo extends bi6 {
    private static final ProtoMessageInfo DEFAULT_INSTANCE = new ProtoMessageInfo();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private byte memoizedInitialized = 2;
    private ii6 items = ProtobufLists.EMPTY_LIST;
    private ConfigField primaryField;
    private int flags;
    private EmptyBytes defaultUnknown = EmptyBytes.EMPTY;
    private EmptyBytes unknownFields = defaultUnknown;

    static {
        bi6.t(ProtoMessageInfo.class, DEFAULT_INSTANCE);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.q();
    }

    public final void addItem(ConfigProto configProto) {
        ii6 list = this.items;
        // An immutable list, such as the shared empty one, is first replaced by the result of D
        // called with twice its size (3 gives 6), and the item is added to that replacement.
        if (!((ArrayProtobufList) list).isMutable) {
            int size = list.size();
            this.items = list.D(size + size);
        }
        this.items.add(configProto);
    }

    @Override
    public final Object v(int method, bi6 message) {
        switch (ImageLoader.getMethodToInvoke(method)) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 1:
                // A null message records 0 and any other records 1; the field holds 2 until this
                // runs.
                this.memoizedInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new jj6(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigProto.class, "", "", ""});
            case 3:
                return new ProtoMessageInfo();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking on the volatile PARSER creates the DefaultInstanceParser
                // at most once even when threads race.
                if (messageParser == null) {
                    synchronized (ProtoMessageInfo.class) {
                        MessageParser current = PARSER;
                        messageParser = current;
                        if (current == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // throw null raises a NullPointerException for any unrecognized request.
                throw null;
        }
    }
}
