package unnamed;

import android.content.Context;

/** Which mediation adapter to make: its name, position and context. */
public class AdapterConfig {
    public final String name;
    public final int index;
    public final Context context;

    public AdapterConfig(String name, int index, Context context) {
        this.name = name;
        this.index = index;
        this.context = context;
    }
}
