package unnamed;

/**
 * A screen part that retries a step (for example a sound prompt) a moment later, once it is ready
 * again.
 */
public abstract class RetryTarget extends BaseFragment {
    /** Whether the part can take the retried step now. */
    public abstract boolean isReady();

    /** Takes the step again. */
    public abstract void retry();
}
