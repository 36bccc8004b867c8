/*
 * Thin MessageBuilder subclass that only passes its owner to the parent constructor.
 */
package unnamed;

public final class SubscriberAdapter extends MessageBuilder {
    public SubscriberAdapter(StateOwner owner) {
        super(owner);
    }
}
