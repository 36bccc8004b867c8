package unnamed;

import android.util.Log;

/** Reports ads events to the log. */
public class EventReporter {
    public void report(String name, ReportPayload payload, Object extra1, Object extra2) {
        Log.d("Ads", name + " " + (payload == null ? "{}" : payload.values.toString()));
    }
}
