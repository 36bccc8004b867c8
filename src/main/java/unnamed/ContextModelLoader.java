package unnamed;

import android.content.Context;

/** Loads models through the application context; kind tells which data it reads. */
public final class ContextModelLoader implements DataLoader {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }
}
