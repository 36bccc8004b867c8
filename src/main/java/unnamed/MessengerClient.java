package unnamed;

import android.content.Context;

/**
 * Sends requests to the messaging service. Stand-in: this build has no messaging service, so each
 * request completes at once without a result.
 */
public final class MessengerClient {
    private static MessengerClient instance;
    public int nextRequestId;

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public ConfigTask send(MessengerRequest request) {
        return TaskUtils.forResult(null);
    }
}
