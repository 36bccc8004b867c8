/*
 * No-argument callback over a Session, chosen by kind: 0 dispatches the session's pending holder
 * with its pending state, 1 forwards a back action to the parent session if there is one. Any
 * other kind returns ActivityUtils.delay for the session's timeout when its config is enabled, and
 * null otherwise.
 */
package unnamed;

public final class StateCallback extends LambdaBase implements eu0 {
    public final int kind;
    public final Session owner;

    public StateCallback(Session session, int i) {
        super(0);
        this.kind = i;
        this.owner = session;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
                Holder holder = this.owner.pendingHolder;
                this.owner.dispatchHolder(holder, this.owner.pendingState);
                return unitValue;
            case 1:
                kotlin.Unit unitValue2 = kotlin.Unit.INSTANCE;
                Session session = this.owner.parent;
                if (session != null) {
                    session.handleBack();
                }
                return unitValue2;
            default:
                Session session2 = this.owner.getConfig().enabled ? this.owner : null;
                return session2 != null ? ActivityUtils.delay(0L, session2.timeout) : null;
        }
    }
}
