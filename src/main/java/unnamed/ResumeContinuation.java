/*
 * Continuation that records the value it is resumed with and re-enters suspendBlock.execute,
 * passing itself and a null first argument.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    public SuspendBlock block;
    public Object state;
    public Object result;
    public int label;
    public final SuspendBlock suspendBlock;

    public ResumeContinuation(SuspendBlock suspendBlock, Continuation continuation) {
        super(continuation);
        this.suspendBlock = suspendBlock;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.suspendBlock.execute(null, this);
    }
}
