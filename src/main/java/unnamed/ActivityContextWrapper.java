/*
 * Wraps a Context so that its base is the application context, while the original context stays
 * reachable for system services and, if it is an Activity, for launching activities.
 * setBaseContext splits each new context into appContext, activity and baseContext. Both launch
 * methods go through the held Activity when there is one, and otherwise start from the application
 * context as a new task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityContextWrapper extends MutableContextWrapper {
    public Activity activity;
    public Context appContext;
    public Context baseContext;
    private static final int ACTIVITY_REQUEST_CODE = 236;

    public void launchForResult(Intent intent) {
        if (this.activity != null) {
            String dataUri = String.valueOf(intent.getData());
            String msg = "Starting activity for result with intent: " + dataUri + " and requestCode: " + ACTIVITY_REQUEST_CODE;
            AppLogger.log(msg);
            this.activity.startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        } else {
            // setFlags replaces any flags already on the intent, and a start from a non-Activity
            // context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.appContext.startActivity(intent);
        }
    }

    @Override
    public Object getSystemService(String name) {
        return this.baseContext.getSystemService(name);
    }

    @Override
    public void setBaseContext(Context base) {
        this.appContext = base.getApplicationContext();
        this.activity = (base instanceof Activity) ? (Activity)base : null;
        this.baseContext = base;
        super.setBaseContext(this.appContext);
    }

    @Override
    public void startActivity(Intent intent) {
        if (this.activity != null) {
            this.activity.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.appContext.startActivity(intent);
        }
    }

    public ActivityContextWrapper(Context context) {
        super(context);
        setBaseContext(context);
    }
}
