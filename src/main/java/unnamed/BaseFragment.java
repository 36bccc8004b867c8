package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments: an androidx Fragment plus the short ways the app reaches its
 * host activity, context and resources.
 */
public abstract class BaseFragment extends Fragment {
    /** Set while an enter transition waits; {@link #ensureState()} then starts it. */
    public Object state;

    /** The host activity, or null while the fragment is not attached. */
    public HostActivity getHostActivity() {
        return (HostActivity) getActivity();
    }

    /** Same as {@link #getHostActivity()}. */
    public HostActivity n() {
        return getHostActivity();
    }

    /** The host context, or null while the fragment is not attached. */
    public Context getHostContext() {
        return getContext();
    }

    /** The host context; throws while the fragment is not attached. */
    public Context q() {
        return requireContext();
    }

    /** The resources of the host; throws while the fragment is not attached. */
    public Resources getHostResources() {
        return getResources();
    }

    /** Same as {@link #getHostResources()}. */
    public Resources u() {
        return getResources();
    }

    /** Same as {@link #setArguments(Bundle)}. */
    public void a0(Bundle args) {
        setArguments(args);
    }

    public boolean isAttached() {
        return isAdded();
    }

    /** True while the fragment is added and not on its way out, so a delayed step may go on. */
    public boolean canContinue() {
        return isAdded() && !isRemoving() && !isDetached();
    }

    /** Starts a postponed enter transition. */
    public void ensureState() {
        state = null;
        startPostponedEnterTransition();
    }

    /** Once the fragment's view exists, the fragment binds its listeners and starts ({@link #setListeners()}). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConstraintParams.adopt(view);
        setListeners();
    }

    /** Where a fragment sets its views' listeners; runs once its view has been made. */
    public void setListeners() {
    }

    /** Hands an activity result to {@link #onActivityResult(int, int, Intent)}. */
    @SuppressWarnings("deprecation")
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
