package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Constants and small helpers of the billing stand-in. */
public final class AnalyticsConstants {
    /** The log entry of a billing call that failed for an unknown reason. */
    public static final AnalyticsEntry entry = new AnalyticsEntry("unknown_error");

    private AnalyticsConstants() {
    }

    /** An unmodifiable copy of {@code items}. */
    public static List toList(List items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
