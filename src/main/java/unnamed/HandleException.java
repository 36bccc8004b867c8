package unnamed;

/** A handle of the signal program was not valid. */
public class HandleException extends Exception {
    public HandleException(String message) {
        super(message);
    }
}
