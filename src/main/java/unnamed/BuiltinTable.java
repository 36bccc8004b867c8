/*
 * Keeps its own EnumMap copy of the given values; later changes to the caller's map do not reach
 * it.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/** The value of each builtin. */
public final class BuiltinTable {
    private final Map<Builtin, Value> entries;

    public BuiltinTable(Map<Builtin, Value> entries) {
        this.entries = new EnumMap<>(Builtin.class);
        this.entries.putAll(entries);
    }

    public Object get(Builtin builtin) {
        return entries.get(builtin);
    }
}
