/*
 * Message type built on bi6 with one config field, whose presence is tracked in bit 0 of
 * bitField0. A default instance is created and registered when the class loads; newBuilder and
 * dispatchMethod derive builders, new instances and a parser from it. dispatchMethod answers each
 * request by the index that ImageLoader.toIndex computes.
 */
package unnamed;

public final class SettingsMessage extends bi6 {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private SettingsConfig config;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        bi6.registerDefault(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilderInstance();
    }

    public final void setConfig(SettingsConfig value) {
        this.config = value;
        // Sets the presence bit together with the value, so the field counts as set even when the
        // value is null.
        this.bitField0 |= 1;
    }

    @Override // unnamed.bi6
    public final Object dispatchMethod(int method, bi6 arg1) {
        // Index 0 returns 1, index 2 returns a jj6 built over the default instance, 3 returns a
        // fresh instance, 4 returns a builder, 5 returns the default instance and 6 returns the
        // shared parser. Any other index ends in throw null, which raises NullPointerException.
        int z = ImageLoader.toIndex(method);
        if (z != 0) {
            if (z != 2) {
                if (z == 3) {
                    return new SettingsMessage();
                }
                if (z == 4) {
                    return new SettingsMessageBuilder(DEFAULT_INSTANCE);
                }
                if (z != 5) {
                    if (z != 6) {
                        throw null;
                    }
                    // Double-checked locking on the volatile field: the second read inside the
                    // lock makes sure only one parser is ever published.
                    MessageParser messageParser = parser;
                    if (messageParser == null) {
                        synchronized (SettingsMessage.class) {
                            messageParser = parser;
                            if (messageParser == null) {
                                MessageParser lazyMessage = new LazyMessage(DEFAULT_INSTANCE);
                                parser = lazyMessage;
                                messageParser = lazyMessage;
                            }
                        }
                    }
                    return messageParser;
                }
                return DEFAULT_INSTANCE;
            }
            return new jj6(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
