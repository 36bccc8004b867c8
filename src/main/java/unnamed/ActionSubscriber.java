/*
 * Forwards each dispatched ActionEvent to the Snapshot listener, which must be assigned first;
 * isEnabled reports the public enabled flag unchanged, and the subscriber is never sticky.
 */
package unnamed;

public final class ActionSubscriber extends Item implements Subscriber {
    public boolean enabled;
    public Snapshot listener;

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final void dispatch(ActionEvent event) {
        listener.invoke(event);
    }
}
