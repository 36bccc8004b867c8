/*
 * Message type whose v method answers requests from bi6 by number: a byte 1, a jj6 built over
 * DEFAULT_INSTANCE, a new instance, a p44 for the default instance, the default instance itself,
 * or a parser built on first use.
 */
package unnamed;

public final class ProtoMessage extends bi6 {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        bi6.t(ProtoMessage.class, protoMessage);
    }

    private int zze;
    private int zzf;
    private c44 zzg;
    private String zzh = "";
    private String zzi = "";

    public static final int zza = 5;

    public static final int zzb = 6;

    public static final int zzc = 7;

    public static final int zzd = 8;

    /**
     * volatile so a parser assigned inside the lock below is seen by threads that read it without
     * taking the lock.
     */
    private static volatile fj6 PARSER;

    @Override
    public final Object v(int i, bi6 messageLite) {
        // i is first mapped by ImageLoader.ordinalOf; only results 0 and 2 to 6 have cases.
        switch (ImageLoader.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {
                        "",
                        "",
                        zv3.w,
                        "",
                        "",
                        ""
                };
                return new jj6(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new ProtoMessage();
            case 4:
                return new p44(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                fj6 parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the lock is taken only while PARSER is still null,
                    // and the second check keeps two threads from each building a parser.
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new ai6(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                // throw null raises NullPointerException for any other result, including 1.
                throw null;
        }
    }
}
