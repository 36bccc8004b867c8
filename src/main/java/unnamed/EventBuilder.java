package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Collects the values of one logged event and sends it (to the log). */
public class EventBuilder {
    public final String name;
    public final Bundle values = new Bundle();

    public EventBuilder(String name) {
        this.name = name;
    }

    public EventBuilder put(String key, String value) {
        values.putString(key, value);
        return this;
    }

    public void send() {
        Log.d("EventBuilder", name + " " + values);
    }
}
