package unnamed;

/** Hears that a {@link ConfigTask} completed (successfully, with a failure or canceled). */
public interface OnCompleteCallback {
    void onEvent(ConfigTask task);
}
