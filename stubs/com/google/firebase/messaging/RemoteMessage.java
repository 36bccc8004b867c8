// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging), which is not
// served here. It holds a message as the service receives it: a Bundle with "from" and the data pairs.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A message delivered to a {@link FirebaseMessagingService}. */
public final class RemoteMessage {
    private static final String FROM = "from";

    /** The raw message: "from" and every data pair. */
    public final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The sender, e.g. "/topics/NAME" for a topic message. */
    public String getFrom() {
        return bundle.getString(FROM);
    }

    /** The data pairs (every key except the reserved ones). */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> pairs = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.equals(FROM) && !key.startsWith("google.")
                        && !key.startsWith("gcm.") && !key.equals("collapse_key")) {
                    pairs.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(pairs);
        }
        return data;
    }

    /** Builds a message, e.g. in a test: {@code new Builder("/topics/x").addData("type", "fe_st").build()}. */
    public static final class Builder {
        private final Bundle bundle = new Bundle();
        private final Map<String, String> data = new LinkedHashMap<>();

        public Builder(String from) {
            bundle.putString(FROM, from);
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> pairs) {
            data.clear();
            data.putAll(pairs);
            return this;
        }

        public RemoteMessage build() {
            Bundle copy = new Bundle(bundle);
            for (Map.Entry<String, String> pair : data.entrySet()) {
                copy.putString(pair.getKey(), pair.getValue());
            }
            return new RemoteMessage(copy);
        }
    }
}
