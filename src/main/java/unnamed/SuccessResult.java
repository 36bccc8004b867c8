/*
 * A Checks subclass whose own behaviour is printing as SUCCESS.
 */
package unnamed;

public final class SuccessResult extends Checks {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
