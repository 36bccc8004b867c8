package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's view of an activity's androidx fragment manager: look-ups answer the app's
 * {@link BaseFragment} type, and {@link FragmentTransaction} builds transactions on it.
 */
public class FragmentManager {
    public final androidx.fragment.app.FragmentManager manager;
    /** The fragments the manager holds. */
    public final Store store;
    /** Same as {@link #store}. */
    public final Store fragmentStore;
    /** Requests this wrapper started for results; none are started through it. */
    public final ArrayDeque<Object> launchedFragments = new ArrayDeque<>();
    /** Same role as {@link #launchedFragments}, for intent senders. */
    public final ArrayDeque<Object> pendingIntentSenders = new ArrayDeque<>();
    /** Same role as {@link #launchedFragments}, for permission requests. */
    public final ArrayDeque<Object> launchedRequests = new ArrayDeque<>();

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
        this.store = new Store();
        this.fragmentStore = store;
    }

    /** The app fragment added under this tag, or null. */
    public BaseFragment findFragmentByTag(String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    /** Same as {@link #findFragmentByTag(String)}. */
    public BaseFragment findByTag(String tag) {
        return findFragmentByTag(tag);
    }

    /** Runs the pending transactions now. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    /** The fragments a {@link FragmentManager} holds. */
    public final class Store {
        public List<Fragment> getFragments() {
            return new ArrayList<>(manager.getFragments());
        }

        public List<Fragment> getActive() {
            return getFragments();
        }

        public List<Fragment> listFragments() {
            return getFragments();
        }

        /**
         * The fragment known by this internal id. The ids are private to androidx, so no
         * fragment is found by them here.
         */
        public BaseFragment findFragmentByWho(String who) {
            return null;
        }

        /** Same as {@link #findFragmentByWho(String)}. */
        public BaseFragment findByWho(String who) {
            return findFragmentByWho(who);
        }
    }
}
