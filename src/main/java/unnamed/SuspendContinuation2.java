/*
 * Continuation that, when resumed, stores the result, sets the highest bit of resultState, and
 * re-enters owner.execute with itself, returning whatever that call returns.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
    public Object result;
    public int resultState;
    public final SuspendOwner owner;

    public SuspendContinuation2(SuspendOwner owner, ParentContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
