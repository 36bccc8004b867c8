/*
 * Adds no behavior of its own; it passes the message to the BaseContextWrapper constructor.
 */
package unnamed;

public final class ParcelableWrapper extends BaseContextWrapper {
    public ParcelableWrapper(bi6 message) {
        super(message);
    }
}
