package unnamed;

/** Work posted for later; kind 3 ends the level of the screen a CallbackDispatcher2 serves. */
public class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof CallbackDispatcher2 && ((CallbackDispatcher2) target).target instanceof PixelCallbacks) {
            android.app.Activity activity = (android.app.Activity) ((PixelCallbacks) ((CallbackDispatcher2) target).target).activity;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
