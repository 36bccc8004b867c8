package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/** An activity's {@link OnBackPressedDispatcher} under the short names some screens call. */
public final class BackPressDispatcher {
    public final OnBackPressedDispatcher dispatcher;

    public BackPressDispatcher(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Adds a callback that lives as long as the owner. */
    public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
    }

    /** Hands a back press to the enabled callbacks, or to the activity's default. */
    public void dispatchBackPress() {
        dispatcher.onBackPressed();
    }
}
