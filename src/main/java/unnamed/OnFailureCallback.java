package unnamed;

/** Hears the exception of a {@link ConfigTask} that failed. */
public interface OnFailureCallback {
    void onError(Exception e);
}
