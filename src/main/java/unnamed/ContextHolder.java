package unnamed;

import android.content.Context;

/** Keeps the context whose cache directory network caches live in. */
public class ContextHolder {
    public final Object context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
