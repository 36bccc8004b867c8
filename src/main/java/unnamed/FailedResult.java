package unnamed;

/** A future that was created already failed; getFailure() gives the failure without waiting. */
public class FailedResult<V> extends ResultHolder<V> {
    private final Throwable failure;

    public FailedResult(Throwable failure) {
        super(0);
        this.failure = failure;
        setException(failure);
    }

    public Throwable getFailure() {
        return failure;
    }
}
