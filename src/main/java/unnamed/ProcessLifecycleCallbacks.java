/*
 * Activity callbacks that drive a shared owner object. Before each activity is created they inject
 * ResumeStartCallbacks, which count starts and resumes, while this class counts pauses and stops
 * against the same owner counters. When the resumed count falls to 0, delayedRunnable is posted
 * 700 ms later. When the started count falls to 0 and stopping is enabled, ON_STOP is dispatched
 * and stopDispatched is set, which ResumeStartCallbacks clears on the next ON_START.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityLifecycleAdapter {

    final f42 owner;

    public ProcessLifecycleCallbacks(f42 lifecycleOwner) {
        owner = lifecycleOwner;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Below API 29 the owner's listener is attached to the report fragment found by tag; if
        // that fragment is missing, getClass throws NullPointerException.
        if(Build.VERSION.SDK_INT < 29) {
            int reportState = bb2.state;
            bb2 reportfragment = (bb2)activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            reportfragment.getClass();
            reportfragment.listener = owner.listener;
        }
    }


    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        f42 processlifecycleowner = owner;
        if(--processlifecycleowner.resumedCount == 0) {
            Handler handler = processlifecycleowner.handler;
            handler.getClass();
            // Only the drop to 0 schedules delayedRunnable, 700 ms later; other pauses just lower
            // the count.
            handler.postDelayed(processlifecycleowner.delayedRunnable, 700L);
            return;
        } else {
            return;
        }
    }


    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        LifecycleHelper.injectIfNeeded(activity, new ResumeStartCallbacks(owner));
    }


    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        f42 processlifecycleowner = owner;
        // ON_STOP fires only on the stop that brings the count to 0, and only if stopEnabled is
        // set; with two started activities, the first stop dispatches nothing.
        if(--processlifecycleowner.startedCount == 0 && processlifecycleowner.stopEnabled) {
            processlifecycleowner.registry.handleEvent(LifecycleEvent.ON_STOP);
            processlifecycleowner.stopDispatched = true;
            return;
        } else {
            return;
        }
    }
}
