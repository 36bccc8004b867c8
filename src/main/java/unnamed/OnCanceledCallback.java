package unnamed;

/** Hears that a {@link ConfigTask} was canceled. */
public interface OnCanceledCallback {
    void onComplete();
}
