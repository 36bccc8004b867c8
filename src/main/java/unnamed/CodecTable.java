package unnamed;

import java.util.EnumMap;

/** Builds the table of builtins; as a decoder it holds the key stream the program is read with. */
public final class CodecTable {
    private final EnumMap<Builtin, Value> entries = new EnumMap<>(Builtin.class);
    public final KeyStream stream;

    public CodecTable(int initialCapacity, int unused) {
        this.stream = null;
    }

    public CodecTable(int initialCapacity, byte unused) {
        this.stream = null;
    }

    public CodecTable(KeyStream stream) {
        this.stream = stream;
    }

    public CodecTable put(Builtin builtin, Value value) {
        entries.put(builtin, value);
        return this;
    }

    public BuiltinTable build() {
        return new BuiltinTable(entries);
    }

    public BuiltinTable build(boolean unused) {
        return build();
    }
}
