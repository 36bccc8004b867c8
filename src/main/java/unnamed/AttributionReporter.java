package unnamed;

import android.content.Context;
import android.util.Log;

/** Reports errors of attribution registration, either every one or a sample of them. */
public final class AttributionReporter {
    private final boolean sampled;

    private AttributionReporter(boolean sampled) {
        this.sampled = sampled;
    }

    public static AttributionReporter forFullReporting(Context context) {
        return new AttributionReporter(false);
    }

    public static AttributionReporter forSampledReporting(Context context) {
        return new AttributionReporter(true);
    }

    public void report(String tag, Throwable error) {
        // A sampled reporter passes on about one error in a hundred.
        if (!sampled || Math.random() < 0.01) {
            Log.w(tag, "attribution error", error);
        }
    }
}
