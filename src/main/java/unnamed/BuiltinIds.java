package unnamed;

import java.util.HashMap;

/** The builtins by id: -1 is the first builtin, -2 the second and so on. */
public final class BuiltinIds {
    public static final HashMap<Long, Builtin> byId = new HashMap<>();

    static {
        Builtin[] all = Builtin.values();
        for (int i = 0; i < all.length; i++) {
            byId.put(-1L - i, all[i]);
        }
    }

    private BuiltinIds() {
    }
}
