/*
 * A protobuf-lite message whose behavior goes through dispatchMethod: a normalized method code
 * picks a constant byte, the message info, a fresh instance, a builder, the shared default
 * instance or the lazily built parser. The static initializer registers DEFAULT_INSTANCE, which is
 * already set because its initializer comes earlier in the class.
 */
package unnamed;

public final class SignedKeyProto extends GeneratedMessageLite {
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int SECOND_FIELD_NUMBER = 2;
    public static final int THIRD_FIELD_NUMBER = 3;
    public static final int FOURTH_FIELD_NUMBER = 4;
    private static volatile MessageParser PARSER;
    private static final SignedKeyProto DEFAULT_INSTANCE = new SignedKeyProto();
    // These field names are resolved by name through the message info.
    private int zze;
    private ProtoField zzf;
    private int zzh;
    private KeyConfig zzi;
    /**
     * Starts as the shared empty list rather than null.
     */
    private ProtoList zzg = ProtoArrayList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(SignedKeyProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(final int method, final GeneratedMessageLite arg0) {
        switch (AdConsent.normalizeMethod(method)) {
            case 0 -> {
                // Returns the byte 1 for this code whatever the field contents are.
                return (byte) 1;
            }
            case 2 -> {
                Object[] args = new Object[]{
                    "",
                    "",
                    "",
                    KeyInfo.class,
                    "",
                    ProtoFields.KEY,
                    ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", args);
            }
            case 3 -> {
                return new SignedKeyProto();
            }
            case 4 -> {
                return new SignedKeyBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER gives every caller the same
                // parser, created at most once.
                if (parser == null) synchronized (SignedKeyProto.class) {
                    parser = PARSER;
                    if (parser == null) PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }

                return parser;
            }
        }
        // Any normalized code without a case ends here with NullPointerException.
        throw new NullPointerException();
    }
}
