package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The ads SDK's handler on the main thread. */
public final class AdsHandlers {
    public static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private AdsHandlers() {
    }
}
