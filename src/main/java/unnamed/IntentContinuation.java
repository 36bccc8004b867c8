package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * After a start of the messaging service: when the system refused it (402, app in the
 * background), the intent is sent again by binding to the service, and the result becomes 403.
 */
public class IntentContinuation implements TaskContinuation {
    public final Context context;
    public final Intent intent;
    public final boolean foreground;

    public IntentContinuation(Context context, Intent intent, boolean foreground) {
        this.context = context;
        this.intent = intent;
        this.foreground = foreground;
    }

    @Override
    public ConfigTask then(ConfigTask task) {
        if (!task.isSuccessful() || ((Integer) task.getResult()) != 402) {
            return task;
        }
        return TaggedHolder.bindService(context, intent, foreground).continueWithTask(new TaggedExecutor(1), done -> ConfigTask.forResult(403));
    }
}
