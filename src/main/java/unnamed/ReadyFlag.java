/*
 * A flag that always reports ready and never closed, and returns itself as its current flag.
 */
package unnamed;

public final class ReadyFlag extends FlagBase implements FlagInterface {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public ReadyFlag getCurrent() {
        return this;
    }

    @Override
    public boolean isClosed() {
        return false;
    }
}
