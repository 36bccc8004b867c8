/*
 * Forwards three callbacks of a Session2 to the given activity's UI thread through runOnUiThread,
 * which runs a task at once if the caller is already on that thread and queues it otherwise.
 * onCreate posts a NotificationTask carrying the title, subtitle and extras; onStart and onStop
 * post a LifecycleAction with codes 0 and 1. Each override posts its task before calling the
 * superclass method.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Lifecycle handler that posts its work to the activity's UI thread.
 */
public final class ActivityLifecycleHandler extends Session2 {
    public final Owner owner;
    public final Activity activity;
    public final String title;
    public final String subtitle;
    public final HashMap extras;

    public ActivityLifecycleHandler(Owner owner, ClientHolder client, Activity activity, String title, String subtitle, HashMap map) {
        super(8, client);
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
        this.extras = map;
        this.owner = owner;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Activity activity = this.activity;
        activity.runOnUiThread(new NotificationTask(this, activity, this.title, this.subtitle, this.extras, 1, false));
        super.onCreate(bundle);
    }

    @Override
    public final void onStart(Bundle bundle) {
        this.activity.runOnUiThread(new LifecycleAction(this, 0));
        super.onStart(bundle);
    }

    @Override
    public final void onStop(Bundle bundle) {
        this.activity.runOnUiThread(new LifecycleAction(this, 1));
        super.onStop(bundle);
    }
}
