package unnamed;

/** Holder of the ads SDK's flag values; e.c.a(flag) reads one (its default here). */
public final class qy3 {
    public static final qy3 e = new qy3();
    public final Flags c = new Flags();

    /** Reads flags. */
    public static final class Flags {
        public Object a(Object flag) {
            return ((ByteStringConstant) flag).defaultValue;
        }
    }
}
