/*
 * Lite message with a string field and a bytes field. A static block creates a default instance
 * and registers it, and dynamicMethod answers the runtime's requests by ordinal.
 */
package unnamed;

public final class ProtoDataMessage extends GeneratedMessageLite {
    private static final ProtoDataMessage defaultInstance;
    private int bitField0;
    private String stringField;
    private EmptyBytes bytesField;

    private static volatile MessageParser parser;

    public ProtoDataMessage() {
        // New instances start with an empty string and EmptyBytes.EMPTY, never null fields.
        stringField = "";
        bytesField = EmptyBytes.EMPTY;
    }

    static {
        ProtoDataMessage instance = new ProtoDataMessage();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoDataMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite messageLite) {
        // Ordinal 0 gives byte 1, 2 gives schema info, 3 a new message, 4 a MessageShell builder,
        // 5 the default instance and 6 the shared parser. Any other ordinal, including 1, ends in
        // throw null, which raises NullPointerException.
        int action = EnumOrdinals.ordinal(i);
        if (action != 0) {
            if (action != 2) {
                if (action != 3) {
                    if (action != 4) {
                        if (action != 5) {
                            if (action != 6) {
                                throw null;
                            } else {
                                MessageParser p = parser;
                                // Double-checked locking builds the parser once; parser is
                                // volatile, so other threads see it fully built.
                                if (p == null) {
                                    synchronized (ProtoDataMessage.class) {
                                        p = parser;
                                        if (p == null) {
                                            p = new LazyMessage(defaultInstance);
                                            parser = p;
                                        }
                                    }
                                }
                                return p;
                            }
                        } else {
                            return defaultInstance;
                        }
                    } else {
                        return new MessageShell(defaultInstance);
                    }
                } else {
                    return new ProtoDataMessage();
                }
            } else {
                // Schema info is built from the default instance plus these object entries.
                Object[] objects = {"", "", ""};
                ProtoDataMessage instance = defaultInstance;
                return new RawMessageInfo(instance, "", objects);
            }
        } else {
            // Byte 1 is returned as a boxed byte.
            return Byte.valueOf((byte) 1);
        }
    }
}
