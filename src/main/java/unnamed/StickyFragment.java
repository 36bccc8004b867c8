/*
 * A fragment item whose cache key is one static value shared by all instances and which never
 * reports itself as sticky. When a session is attached it stores the session and, if this
 * fragment's attached flag is set, dispatches the shared setup task through AppContainer.
 */
package unnamed;

public final class StickyFragment extends Item implements KeyedNode, SessionObserver
{
    /**
     * Created once when the class loads; getCacheKey returns this same object for all instances.
     */
    public static final ErrorCallback KEY_CACHE;
    public boolean attached;
    public Session currentSession;

    @Override
    public final boolean isSticky() {
        return false;
    }
    
    @Override
    public final Object getCacheKey() {
        return StickyFragment.KEY_CACHE;
    }
    
    @Override
    public final void attachSession(final Session session) {
        final ConfigSetupTask task = Constants2.SETUP_TASK;
        this.currentSession = session;
        // Nothing is dispatched unless the attached flag is true; the session is still stored.
        if (this.attached) {
            if (session.getNode().isAttached) {
                final Session currentSession = this.currentSession;
                if (currentSession == null) {
                    return;
                }
                // In this branch both the session node and this item must be attached before
                // dispatching.
                if (currentSession.getNode().isAttached && this.isAttached) {
                    AppContainer.dispatch(this, task);
                }
            }
            else if (this.isAttached) {
                // When the session node is not attached, the inherited isAttached flag alone
                // decides the dispatch.
                AppContainer.dispatch(this, task);
            }
        }
    }
    
    static {
        KEY_CACHE = new ErrorCallback(13);
    }
}
