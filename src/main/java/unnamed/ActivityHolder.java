package unnamed;

import android.app.Activity;

/** An activity together with whether closing it was asked for (RefreshRunnable step 16). */
public class ActivityHolder {
    public Activity activity;
    public boolean finishRequested;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
