/*
 * Adds no behavior of its own: it only hands the StateOwner to the MessageBuilder constructor.
 */
package unnamed;

public final class DelegatingHolder extends MessageBuilder {
    public DelegatingHolder(StateOwner stateOwner) {
        super(stateOwner);
    }
}
