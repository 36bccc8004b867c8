package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

/** Listens to a win animation of a game screen; kind says which caller built it. */
public class LottieListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Activity activity;

    public LottieListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
