package unnamed;

import android.app.Activity;

/** Refers to the screen a callback acts on. */
public class ExRef {
    public final Activity activity;

    public ExRef(Activity activity) {
        this.activity = activity;
    }
}
