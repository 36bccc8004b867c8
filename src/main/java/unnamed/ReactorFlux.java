package unnamed;

import android.content.Context;

/** A context handed to a mediation adapter (wraps the context it shows in). */
public final class ReactorFlux {
    public final Context context;

    public ReactorFlux(Context context) {
        this.context = context;
    }
}
