package unnamed;

/** Hears the result of a {@link ConfigTask} that succeeded. */
public interface OnSuccessCallback {
    void onResult(Object result);
}
