/*
 * Counts activity starts and forwards post-resume events to the shared owner;
 * ProcessLifecycleCallbacks registers it before each activity is created and counts the matching
 * stops.
 */
package unnamed;

import android.app.Activity;

public final class ResumeStartCallbacks extends ActivityLifecycleAdapter {

    final f42 owner;

    public ResumeStartCallbacks(f42 lifecycleOwner) {
        owner = lifecycleOwner;
    }


    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        owner.onResumed();
    }


    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        f42 processlifecycleowner = owner;
        // ON_START is sent only when the started count rises to 1 after an ON_STOP was dispatched,
        // and stopDispatched is then cleared so the next start sends nothing.
        if(++processlifecycleowner.startedCount == 1 && processlifecycleowner.stopDispatched) {
            processlifecycleowner.registry.handleEvent(LifecycleEvent.ON_START);
            processlifecycleowner.stopDispatched = false;
            return;
        } else {
            return;
        }
    }
}
