package unnamed;

import android.content.Context;

/** Registers ad attribution for a click or view; context is where its errors are reported from. */
public class AttributionTask {
    public final Context context;

    public AttributionTask(Context context) {
        this.context = context;
    }

    /** Whether a URL takes part in attribution reporting: only https URLs do. */
    public static boolean isEligible(String url) {
        return url != null && url.startsWith("https://");
    }
}
