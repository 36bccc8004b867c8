package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The connection through which message intents reach the app's messaging service when they may
 * not start it directly: each send hands the intent to the service in the app's own process.
 */
public class ServiceBinder {
    public final Context context;

    public ServiceBinder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public ConfigTask send(Intent intent) {
        Intent service = new Intent(intent);
        service.setPackage(context.getPackageName());
        try {
            context.startService(service);
            return ConfigTask.forResult(null);
        } catch (RuntimeException e) {
            return ConfigTask.forException(e);
        }
    }
}
