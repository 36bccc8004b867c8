/*
 * BaseContextWrapper subclass adding nothing; its constructor forwards the bi6 value.
 */
package unnamed;

public final class WrappedStreamAdapter extends BaseContextWrapper {
    public WrappedStreamAdapter(bi6 message) {
        super(message);
    }
}
