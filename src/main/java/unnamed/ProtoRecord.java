/*
 * A message type with three long fields that default to -1 and a presence bit field. The static
 * block registers one shared default instance with bi6. Method v maps the ordinal of its method
 * argument to the object the base class asks for: an initialized flag, a field schema, a new
 * instance, a builder, the default instance, or a parser.
 */
package unnamed;

public final class ProtoRecord extends bi6 {
    private static volatile fj6 parser;
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitField0;
    private long formatType = -1L;
    private long portionUsed = -1L;
    private long valueUsed = -1L;

    static {
        bi6.t(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object v(int method, bi6 other) {
        int index = ImageLoader.ordinalOf(method);
        if (index == 0) {
            // The byte 1 is returned without inspecting any field.
            return (byte) 1;
        }
        if (index == 2) {
            Object[] fields = {"", "", "", ""};
            return new jj6(DEFAULT_INSTANCE, "", fields);
        }
        if (index == 3) {
            return new ProtoRecord();
        }
        if (index == 4) {
            return new ProtoBuilder(DEFAULT_INSTANCE);
        }
        if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        // The volatile read plus the second check under the class lock mean only one parser is
        // ever stored, even under concurrent first calls.
        if (index == 6) {
            fj6 current = ProtoRecord.parser;
            if (current == null) {
                synchronized (ProtoRecord.class) {
                    current = ProtoRecord.parser;
                    if (current == null) {
                        current = new ai6(DEFAULT_INSTANCE);
                        ProtoRecord.parser = current;
                    }
                }
            }
            return current;
        }
        // Other ordinals, including 1, raise a NullPointerException.
        throw null;
    }
}
