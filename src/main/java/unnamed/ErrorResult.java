/*
 * An error value that passes a type code to ErrorBase and keeps the Throwable that caused it.
 */
package unnamed;

public final class ErrorResult extends ErrorBase {
    public final Throwable cause;

    public ErrorResult(int type, Throwable err) {
        super(type);
        // getClass() throws NullPointerException for a null err, so a null cause is never stored.
        err.getClass();
        this.cause = err;
    }
}
