/*
 * Checked exception that may carry a cause; the int constructor ignores its argument and leaves
 * the cause empty.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(int n) {
        this();
    }

    public WrappedException(IllegalArgumentException illegalArgumentException) {
        this((Throwable) illegalArgumentException);
    }

    public WrappedException() {
    }

    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
