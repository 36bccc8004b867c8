/*
 * IOException carrying an integer errorCode beside the usual message and cause.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeIOException
        extends IOException {
    public final int errorCode;

    public ErrorCodeIOException(String message, Exception exception, int n) {
        super(message, exception);
        this.errorCode = n;
    }

    public ErrorCodeIOException(int n, String message) {
        super(message);
        this.errorCode = n;
    }

    public ErrorCodeIOException(int n, Exception exception) {
        super(exception);
        this.errorCode = n;
    }

    public ErrorCodeIOException() {
        // With no arguments there is no message or cause, and the code is 2008.
        this.errorCode = 2008;
    }
}
