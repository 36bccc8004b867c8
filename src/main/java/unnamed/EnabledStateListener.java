package unnamed;

/** Told when something is switched on or off. */
public interface EnabledStateListener {
    void setEnabled(boolean enabled);
}
