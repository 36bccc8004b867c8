/*
 * Gets its message by calling the wrapped callable and casting the result to String. Any
 * exception, including a failed cast, goes to ErrorHandler and the message is null.
 */
package unnamed;

public final class CallableStringResolver extends ConnectivityMonitor {
    public final ResultCallable callable;

    public CallableStringResolver(ResultCallable callable) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final String getMessage() {
        try {
            return (String) callable.call();
        } catch (Exception e) {
            ErrorHandler.handle(e);
            return null;
        }
    }
}
