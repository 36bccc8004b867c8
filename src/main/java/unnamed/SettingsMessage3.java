/*
 * Defines a lite protobuf-style message with two int fields and one message field. Its behaviour
 * comes from dynamicMethod, where the runtime passes an operation code and gets back an init
 * check, the field schema, a new instance, a builder, the shared default instance or a parser
 * built once on demand. The default instance is created and registered when the class loads.
 */
package unnamed;

public final class SettingsMessage3 extends LiteMessage {
    public static final int MODE_PLAIN = 1;
    public static final int MODE_EXTENDED = 2;
    private static volatile MessageParser PARSER;
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    // field names are read reflectively through the message schema
    private int zzc;
    private int zzd;
    private ProtoField zze;

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
      // EnumUtils.ordinal turns the raw code into a case index. Unhandled indexes fall to default,
      // where throw null raises a NullPointerException.
      switch (EnumUtils.ordinal(method)) {
         case 0:
            // Answers the initialization check with 1.
            return (byte) 1;
         case 2:
            Object[] objects;
            // The schema pairs the default instance with this field-info array, which includes
            // ProtoFields.VERIFIER.
            objects = new Object[]{"", "", ProtoFields.VERIFIER, ""};
            SettingsMessage3 defaultInstance;
            defaultInstance = DEFAULT_INSTANCE;
            return new ProtoSchema(defaultInstance, "", objects);
         case 3:
            return new SettingsMessage3();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: PARSER is volatile and is read again inside the lock, so
            // threads racing here still create only one LazyMessage.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (SettingsMessage3.class) {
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

    static {
        // Runs at class load, so DEFAULT_INSTANCE is set and registered before any dynamicMethod
        // call can return it or build a builder or parser from it.
        DEFAULT_INSTANCE = new SettingsMessage3();
        LiteMessage.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }
}
