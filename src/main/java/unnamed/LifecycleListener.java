package unnamed;

/** Told when the app goes to the foreground (true) or the background (false). */
public interface LifecycleListener {
    void onStateChanged(boolean foreground);
}
