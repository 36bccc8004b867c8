/*
 * Context wrapper around a ContextHolder that adds nothing to BaseContextWrapper.
 */
package unnamed;

public final class ProxyBuilder extends BaseContextWrapper {
    public ProxyBuilder(ContextHolder holder) {
        super(holder);
    }
}
