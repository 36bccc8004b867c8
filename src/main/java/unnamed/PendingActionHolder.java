package unnamed;

/** Holds one deferred action that RefreshRunnable step 18 carries out. */
public class PendingActionHolder {
    public Action pendingAction;

    public PendingActionHolder(Action pendingAction) {
        this.pendingAction = pendingAction;
    }

    /** The deferred action. */
    public interface Action {
        void perform();
    }
}
