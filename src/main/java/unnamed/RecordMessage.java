/*
 * A message type with a config, a payload and a count, plus a presence bit for config. One default
 * instance is built and registered with bi6 when the class loads. v answers numbered requests from
 * the base class with a new instance, a builder, the default or a shared parser. parseFrom
 * delegates to bi6.m using that default instance.
 */
package unnamed;

public final class RecordMessage extends bi6 {
    private xa6 config_;
    private nh6 payload_;
    private int count_;
    private int bitField0_;
    private static final RecordMessage defaultInstance = new RecordMessage();
    private static volatile fj6 PARSER;

    public final xa6 getConfig_session() {
        // An unset config reads as xa6.F() rather than null.
        return this.config_ == null ? xa6.F() : this.config_;
    }

    public final nh6 getPayload_packLang() {
        return this.payload_;
    }

    public static final RecordMessage parseFrom(nh6 data, uh6 extensionRegistry) {
        return (RecordMessage)bi6.m(defaultInstance, data, extensionRegistry);
    }



    public static final ra6 newBuilder() {
        return (ra6)defaultInstance.q();
    }

    public static final fj6 getParser() {
        return defaultInstance.o();
    }

    public final void setConfig_session(xa6 value) {
        this.config_ = value;
        // Bit 1 marks config as set. Passing null still sets the bit, and the getter then returns
        // xa6.F().
        this.bitField0_ |= 1;
    }

    public final void setPayload_packLang(nh6 value) {
        // getClass() throws NullPointerException on null before the field changes.
        value.getClass();
        this.payload_ = value;
    }

    @Override
    public final Object v(int param1, bi6 param2) {
        Object arg;
        // Selector 1 and any value not listed reach default and throw NullPointerException.
        switch (ImageLoader.forNumber(param1)) {
            case 0:
                arg = (byte)1;
                break;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                arg = new jj6(defaultInstance, "", objects);
                break;
            case 3:
                arg = new RecordMessage();
                break;
            case 4:
                arg = new ra6(defaultInstance);
                break;
            case 5:
                arg = defaultInstance;
                break;
            case 6: {
                // Double-checked locking on the volatile PARSER creates at most one ai6, even when
                // callers race.
                fj6 p = PARSER;
                if (p == null) {
                    synchronized(RecordMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new ai6(defaultInstance);
                            PARSER = p;
                        }
                    }
                }

                return p;
            }
            default:
                throw null;
        }

        return arg;
    }

    public final int getCount_attestation() {
        return this.count_;
    }

    static {
        // defaultInstance is declared before this block, so it already exists when it is
        // registered.
        bi6.t(RecordMessage.class, defaultInstance);
    }

    public RecordMessage() {
        super();
        // Until it is set, getPayload_packLang returns nh6.u rather than null.
        this.payload_ = nh6.u;
    }
}
