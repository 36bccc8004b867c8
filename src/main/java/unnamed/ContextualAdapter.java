package unnamed;

import android.content.Context;

/** A mediation adapter together with the context, name and position it was made for. */
public class ContextualAdapter implements AdapterInstance {
    public final Context context;
    public final AdapterInstance adapter;
    public final String name;
    public final int index;
    public final AdapterConfig config;
    public final TaggedCallback callback;

    public ContextualAdapter(Context context, AdapterInstance adapter, String name, int index, AdapterConfig config, TaggedCallback callback) {
        this.context = context;
        this.adapter = adapter;
        this.name = name;
        this.index = index;
        this.config = config;
        this.callback = callback;
    }
}
