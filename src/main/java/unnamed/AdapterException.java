package unnamed;

/** Wraps an error that a mediation adapter threw. */
public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
