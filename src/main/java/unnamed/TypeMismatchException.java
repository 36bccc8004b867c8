package unnamed;

/** A value of the signal program has another type than expected. */
public class TypeMismatchException extends Exception {
    public TypeMismatchException(String message) {
        super(message);
    }
}
