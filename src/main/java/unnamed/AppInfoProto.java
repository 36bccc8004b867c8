/*
 * AppInfoProto is a protobuf-lite style message with three string fields, a growable int list and
 * a presence bit mask, built around one default instance that the static block creates and
 * registers. Callers get a builder from newBuilder, or change an instance through setName and
 * addValue. The base class calls v with an operation code to get the schema, new instances, a
 * builder, the default, or the parser. The parser is created once and shared.
 */
package unnamed;

public final class AppInfoProto extends bi6 {
    private static final AppInfoProto DEFAULT_INSTANCE;
    /**
     * Created lazily by v under the class lock; volatile so other threads see the published
     * parser.
     */
    private static volatile fj6 PARSER;
    // Field names are resolved reflectively from the message schema.
    private fi6 zzb = ci6.x;
    private String zzc = "";
    private String zzd = "";
    private String zze = "";
    private int zza;

    static {
        AppInfoProto appInfoProto = new AppInfoProto();
        DEFAULT_INSTANCE = appInfoProto;
        bi6.t(AppInfoProto.class, appInfoProto);
    }

    public static rm5 newBuilder() {
        return (rm5) DEFAULT_INSTANCE.q();
    }

    public final void setName(String name) {
        // Throws NullPointerException on a null name before any field changes.
        name.getClass();
        // Sets bit 1 of the presence mask so the name counts as explicitly set.
        this.zza |= 1;
        this.zzc = name;
    }

    public final void addValue(int i) {
        fi6 values = this.zzb;
        // When the list's t flag is false, the list is swapped for the result of D with double the
        // current count (a count of 3 passes 6) before the append.
        if (!((eh6) values).t) {
            int size = ((ci6) values).v;
            this.zzb = ((ci6) values).D(size + size);
        }
        ((ci6) this.zzb).g(i);
    }

    @Override
    public final Object v(int i, bi6 message) {
        // Codes with no case here, such as 1, reach the default and throw NullPointerException.
        switch (ImageLoader.z(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new jj6(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFields.y, "", "", ""});
            case 3:
                return new AppInfoProto();
            case 4:
                return new rm5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the second read inside the lock stops two threads from
                // each creating a parser.
                fj6 messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AppInfoProto.class) {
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
