package unnamed;

/** A waiter's callback threw. */
public class CallbackFailedException extends RuntimeException {
    public CallbackFailedException(Throwable cause) {
        super(cause);
    }
}
