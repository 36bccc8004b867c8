package unnamed;

import android.content.Context;

/** Registers ad attribution for a click or view; context is where its errors are reported from. */
public class AttributionTask {
    public final Context context;

    public AttributionTask(Context context) {
        this.context = context;
    }

    /**
     * The URL to ping after attribution. No attribution service is reachable here, so the URL
     * comes back unchanged at once.
     */
    public ResultHolder fetch(String url, java.util.Random random) {
        return ResultHolder.completed(url);
    }

    /** Whether a URL takes part in attribution reporting: only https URLs do. */
    public static boolean isEligible(String url) {
        return url != null && url.startsWith("https://");
    }
}
