package unnamed;

import android.util.SparseArray;

/** The autofill values an autofill session received, by semantics id. */
public final class SessionResults {
    public final SparseArray<Object> values = new SparseArray<>();
}
