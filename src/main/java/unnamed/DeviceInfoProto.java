/*
 * DeviceInfoProto is a protobuf-lite style message with two int fields and one string field,
 * registered through its static default instance. The base class drives it through v, which maps
 * an operation code to the schema, a fresh instance, a builder, the default, or the shared parser.
 */
package unnamed;

public final class DeviceInfoProto extends bi6 {
    private static final DeviceInfoProto DEFAULT_INSTANCE;
    private static volatile fj6 PARSER;
    // Field names are resolved reflectively from the message schema.
    private int zza;
    private int zzb;
    private String zzc = "";

    static {
        DeviceInfoProto deviceInfoProto = new DeviceInfoProto();
        DEFAULT_INSTANCE = deviceInfoProto;
        bi6.t(DeviceInfoProto.class, deviceInfoProto);
    }

    @Override
    public final Object v(int i, bi6 message) {
        // Code 1 and any unmapped code fall to the default, where throw null raises
        // NullPointerException.
        switch (ImageLoader.z(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new jj6(DEFAULT_INSTANCE, "", new Object[]{"", "", ok6.p, ""});
            case 3:
                return new DeviceInfoProto();
            case 4:
                return new kg6(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built at most once: after the first check, it is checked again
                // under the class lock before creation.
                fj6 messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (DeviceInfoProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ai6(DEFAULT_INSTANCE);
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
