package unnamed;

/** The signal program has no frame to leave. */
public class FrameException extends Exception {
    public FrameException(String message) {
        super(message);
    }
}
