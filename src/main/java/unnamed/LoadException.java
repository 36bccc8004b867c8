package unnamed;

/** A native module or hidden class could not be loaded (ads SDK stand-ins). */
public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
