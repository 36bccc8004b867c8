/*
 * Decides whether work that requires network type 5 must wait, given the network state from the
 * tracker. The state blocks the work when there is no connection. From API 26 it also blocks when
 * the network is not metered.
 */
package unnamed;

import android.os.Build;

public final class NetworkMeteredController extends ItemHolder {

    public static final String TAG = Logger.createTag("NetworkMeteredCtrlr");

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkInfo networkState = (NetworkInfo) state;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before API 26 only the connected state is checked.
            Logger logger = Logger.get();
            Throwable[] throwables = new Throwable[0];
            logger.debug(TAG, "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.", throwables);
            // Below API 26 any connected network satisfies the constraint. For example, on API 26
            // connected true with metered false returns true, meaning constrained.
            return !networkState.connected;
        }
        return !networkState.connected || !networkState.metered;
    }

    public NetworkMeteredController(ItemSource tracker) {
        super(tracker);
    }
}
