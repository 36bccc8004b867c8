package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** One event of the ads SDK's logs: named values, sent to the log. */
public class EventLog {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void send() {
        Log.d("Ads", values.toString());
    }
}
