package unnamed;

import android.content.Context;

/** Holds the context that a service connection tracker (ComponentDispatcher kind 29) works in. */
public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
