package unnamed;

/** Reading the signal program failed. */
public class ReadException extends Exception {
    public ReadException(String message) {
        super(message);
    }
}
