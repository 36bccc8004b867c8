package unnamed;

/** Told that its owner was reset. */
public interface LifecycleHook {
    void onReset();
}
