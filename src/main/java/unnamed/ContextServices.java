package unnamed;

import android.content.Context;

/** Services of the ads SDK built for one context: a closeable resource and the usage tracker. */
public class ContextServices {
    public final int kind;
    public final Context context;
    public final Closeable2 resource;
    public final Tracker tracker;

    public ContextServices(int kind, Context context, Closeable2 resource, Tracker tracker) {
        this.kind = kind;
        this.context = context;
        this.resource = resource;
        this.tracker = tracker;
    }
}
