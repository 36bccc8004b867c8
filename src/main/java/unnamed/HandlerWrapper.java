/*
 * MessageBuilder subclass that only forwards its StateOwner to the superclass constructor.
 */
package unnamed;

public final class HandlerWrapper extends MessageBuilder {
    public HandlerWrapper(StateOwner stateOwner) {
        super(stateOwner);
    }
}
