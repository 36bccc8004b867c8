package unnamed;

/** Moving in the signal program failed. */
public class SeekException extends Exception {
    public SeekException(String message) {
        super(message);
    }
}
