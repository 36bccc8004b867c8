/*
 * Passes the wrapped base straight to BaseContextWrapper and adds nothing else.
 */
package unnamed;

public final class SafeContextWrapper extends BaseContextWrapper {
    public SafeContextWrapper(final WrappedBase baseIn) {
        super(baseIn);
    }
}
