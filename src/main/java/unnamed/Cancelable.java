/*
 * Declares two operations for implementers: the boolean query isActive and cancel.
 */
package unnamed;

public interface Cancelable {
    boolean isActive();
    void cancel();
}
