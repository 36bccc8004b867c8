/*
 * Message type with an optional settings submessage and an integer version, built on the
 * LiteMessage runtime. One default instance is created and registered when the class loads.
 * dispatch answers runtime requests by method code, handing out that instance, fresh instances,
 * builders or a lazily created parser. The presence of settings is tracked by a bit in bitField0,
 * while getSettings falls back to the default settings instance when none was set.
 */
package unnamed;

public final class ConfigMessage2 extends unnamed.LiteMessage {
    /**
     * Created on first request in dispatch; volatile so the double-checked locking there publishes
     * a fully built parser to other threads.
     */
    private static volatile unnamed.MessageParser PARSER;
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Bit 1 is set by setSettings; the shown code writes no other bit.
     */
    private int bitField0;
    private SettingsMessage4 settings;
    private int version;

    @Override // unnamed.LiteMessage
    public final Object dispatch(int i, unnamed.LiteMessage obj) {
        // Each branch below handles one code derived from i; codes other than 0, 2, 3, 4, 5 and 6
        // reach throw null, which throws NullPointerException.
        int methodCode = ImageLoader.getMethodCode(i);
        if (methodCode == 0) {
            return (byte) 1;
        }
        if (methodCode == 2) {
            Object[] objArr = {"", "", ""};
            return new unnamed.SchemaInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (methodCode != 3) {
            if (methodCode != 4) {
                if (methodCode != 5) {
                    if (methodCode == 6) {
                        // Double-checked locking: the field is read once without the lock, then
                        // again inside it, so only one thread builds the parser.
                        unnamed.MessageParser messageParser = PARSER;
                        if (messageParser == null) {
                            synchronized (ConfigMessage2.class) {
                                messageParser = PARSER;
                                if (messageParser == null) {
                                    messageParser = new unnamed.LazyMessage(DEFAULT_INSTANCE);
                                    PARSER = messageParser;
                                }
                            }
                        }
                        return messageParser;
                    }
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ConfigBuilder(DEFAULT_INSTANCE);
        } else {
            return new ConfigMessage2();
        }
    }

    public final SettingsMessage4 getSettings() {
        SettingsMessage4 settingsMessage4 = this.settings;
        // Never returns null: an unset field yields the shared default settings instance.
        return settingsMessage4 == null ? SettingsMessage4.getDefaultInstance() : settingsMessage4;
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version;
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE exists before dispatch, newBuilder or
        // getDefaultInstance use it.
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        unnamed.LiteMessage.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public final void setSettings(SettingsMessage4 settingsMessage4) {
        this.settings = settingsMessage4;
        // Marks settings as present; passing null still sets the bit, while getSettings then
        // returns the default.
        this.bitField0 |= 1;
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    public static ConfigBuilder newBuilder() {
        // The cast relies on createBuilder returning a ConfigBuilder.
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
