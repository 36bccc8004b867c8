package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

/**
 * Kind 1: starts the app's messaging service with a message intent. The result code is -1 when
 * it started, 404 when the app has no such service, 402 when the system refused to start it
 * (app in the background) and 401 when a permission is missing.
 */
public class TaggedCallable implements Callable<Integer> {
    public final int kind;
    public final Context context;
    public final Intent intent;

    public TaggedCallable(int kind, Context context, Intent intent) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        Intent service = new Intent(intent);
        service.setPackage(context.getPackageName());
        try {
            ComponentName started = context.startService(service);
            return started != null ? -1 : 404;
        } catch (SecurityException e) {
            return 401;
        } catch (IllegalStateException e) {
            return 402;
        }
    }
}
