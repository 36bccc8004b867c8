/*
 * Builder whose two setters each call copyOnWrite first and then change the message through
 * StateHolder's static setEnabled or clearState.
 */
package unnamed;

public final class StateMessageBuilder extends MessageBuilder {
    public void setEnabled(boolean enabled) {
        copyOnWrite();
        StateHolder.setEnabled((StateHolder) message, enabled);
    }

    public void clearState() {
        copyOnWrite();
        StateHolder.clearState((StateHolder) message);
    }

    public StateMessageBuilder(StateOwner stateOwner) {
        super(stateOwner);
    }
}
