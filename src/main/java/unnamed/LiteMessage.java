/*
 * Message type whose newInstance answers numbered requests with a marker byte, a fresh message, a
 * jf6 built from the default instance, the shared default instance or a HandlerWrapper around it.
 */
package unnamed;

/**
 * Lightweight message representation used by the lite runtime.
 */
public final class LiteMessage extends StateOwner {
    private int bitField;
    private int count;
    private String text = "";

    @Override
    public final Object newInstance(int i) {
        // The switch works on i − 1: request 1 gives byte 1, 3 a jf6, 4 a new message, 5 a
        // HandlerWrapper and 6 the default; 2 and any other value throw a NullPointerException
        // through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new LiteMessage();
            case 2:
                return new jf6(DEFAULT_INSTANCE, "", new Object[]{"", "", wb5.h, ""});
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new HandlerWrapper(DEFAULT_INSTANCE);
            case 1:
            default:
                throw null;
        }
    }

    static {
        // The default instance is assigned and registered with StateOwner during class
        // initialization, before newInstance can return it.
        LiteMessage defaultInstance = new LiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        StateOwner.register(LiteMessage.class, defaultInstance);
    }

    private static final LiteMessage DEFAULT_INSTANCE;
}
