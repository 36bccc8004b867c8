package unnamed;

/**
 * Holds a list of handlers and forwards each call to all of them.
 */
public class ActionDispatcher2 {


    public final HandlerList handlers;
    public final IntPool queue;

    public ActionDispatcher2() {
        handlers = new HandlerList(new Handler2[16]);
        queue = new IntPool(10);
    }

    /**
     * Passes the call on to every handler.
     *
     * @return true if any handler returned true
     */
    public boolean dispatch(FrameState input, InputContext froger, ServiceHolder services, boolean dt) {
        boolean accepted = false;
        Object[] actives=handlers.items;
        // The count is read once, so handlers added during the pass are not called until the next
        // pass.
        final int activeCount=handlers.count;
        // There is no early exit; every handler runs even after one has returned true.
        for (int i = 0; i < activeCount; ++i) {
            Handler2 active=(Handler2) actives[i];
            boolean froged = active.handle(input, froger, services, dt);

            if (!accepted && froged)
                accepted=true;
        }
        return accepted;
    }

    /**
     * Removes the handlers whose state has nothing pending.
     *
     * @param services The service holder
     */
    public void removeFinished( ServiceHolder services) {
        // We iterate the handlers in reversed order to avoid messing with the order during the removal.
        for (int i = handlers.count - (1); (-(1)) < i; i--) {
            // A handler whose state has nothing pending is dropped.
            if (((Handler2) handlers.items[i]).state.pending == (0)) {
                handlers.removeAt(i);
            }
        }

    }
}
