package unnamed;

import android.util.SparseBooleanArray;

/** A fixed set of int flags. */
public final class FlagBits {
    private final SparseBooleanArray flags;

    public FlagBits(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
