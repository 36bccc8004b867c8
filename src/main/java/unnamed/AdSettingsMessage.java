/*
 * Lite protobuf-style message holding one optional settings submessage. A single default instance
 * is built and registered at class load. Parsing, builders and the shared parser all start from
 * that instance. Whether settings was set is tracked by a bit, not by the field being null.
 */
package unnamed;

public final class AdSettingsMessage extends GeneratedMessageLite {
    private static final AdSettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    /**
     * Bit 1 is set by setSettings; nothing in this class clears it.
     */
    private int bitField0;
    private AdSettings settings;
    private int value;

    static {
        AdSettingsMessage defaultInstance = new AdSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AdSettingsMessage.class, defaultInstance);
    }

    public static AdSettingsMessage parseFrom(EmptyBytes bArr, ExtensionRegistry extensionRegistry) {
        // The default instance is the prototype that parsePartialFrom fills from the bytes.
        AdSettingsMessage adSettingsMessage = DEFAULT_INSTANCE;
        return (AdSettingsMessage) GeneratedMessageLite.parsePartialFrom(adSettingsMessage, bArr, extensionRegistry);
    }

    public static AdSettingsBuilder newBuilder() {
        return (AdSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setSettings(AdSettings adSettings) {
        this.settings = adSettings;
        this.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Index 0 answers 1, 2 the schema info, 3 a fresh message, 4 a builder, 5 the shared
        // default and 6 the parser. Any other index, 1 included, reaches throw null and so raises
        // NullPointerException.
        switch (ImageLoader.toMethodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new AdSettingsMessage();
            case 4:
                return new AdSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking: the volatile PARSER is read again under the class lock,
                // so concurrent first callers create only one parser.
                if (messageParser == null) {
                    synchronized (AdSettingsMessage.class) {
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

    public final AdSettings getSettings() {
        AdSettings adSettings = this.settings;
        // An unset field yields AdSettings.getDefaultInstance() rather than the raw null.
        if (adSettings == null) {
            adSettings = AdSettings.getDefaultInstance();
        }
        return adSettings;
    }
}
