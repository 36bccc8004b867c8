package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

/**
 * An activity's fragment back stack with its own back-press callback: while the callback is
 * enabled a back press pops the stack, otherwise it goes to the activity's back dispatcher.
 */
public class FragmentStack extends FragmentManager {
    public final FragmentActivity host;
    public final OnBackPressedCallback backPressedCallback;

    public FragmentStack(FragmentActivity host) {
        super(host.getSupportFragmentManager());
        this.host = host;
        this.backPressedCallback = new BackPressHandler(this);
    }

    /** Runs the pending transactions now. */
    public boolean executePendingActions(boolean allowStateLoss) {
        return execPendingActions(allowStateLoss);
    }

    /** Pops the top of the back stack at once; false when the stack was empty. */
    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }
}
