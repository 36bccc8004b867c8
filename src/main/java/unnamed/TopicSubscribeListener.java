package unnamed;

import android.content.Context;

/**
 * Result of subscribing to the app's messaging topic after a new token arrived (kind 11, from
 * MyFCMService.onNewToken). The outcome is kept in the "subscribeToTopic" preference, as the main
 * menu does for its own subscription: on failure it is cleared, so the main menu tries again on its
 * next start.
 */
public final class TopicSubscribeListener implements OnCompleteCallback {
    public final int kind;
    public final Context context;
    public final String token;
    /** Whether the subscription went through; false until the task completes. */
    public boolean subscribed;

    public TopicSubscribeListener(int kind, Context context, String token, boolean subscribed) {
        this.kind = kind;
        this.context = context;
        this.token = token;
        this.subscribed = subscribed;
    }

    @Override
    public void onEvent(ConfigTask task) {
        subscribed = task.isSuccessful();
        Analytics.getInstance(context).putBoolean("subscribeToTopic", subscribed);
    }
}
