package unnamed;

/** Setting up the signal program failed. */
public class SetupException extends Exception {
    public SetupException(String message) {
        super(message);
    }
}
