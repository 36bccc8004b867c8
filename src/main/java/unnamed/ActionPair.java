/*
 * Immutable pair holding an action handler and the callback supplied with it at construction.
 */
package unnamed;

public final class ActionPair {
   public final Assertions3 callback;
   public final ActionHandler action;

    public ActionPair(ActionHandler action, Assertions3 callback) {
        this.action = action;
        this.callback = callback;
    }
}
