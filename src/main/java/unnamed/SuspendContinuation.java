/*
 * Continuation that resumes suspendFunction: invokeSuspend stores the delivered result, sets the
 * sign bit of labelBits, and calls b on suspendFunction with null and itself, returning whatever b
 * returns.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public int labelBits;
    public Object result;
    public final SuspendOperation suspendFunction;
    public Object completionValue;
    public SuspendOperation owner;
    public Object coroutineContext;
    public Object helper;

    public SuspendContinuation(SuspendOperation operation, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.suspendFunction = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the other bits unchanged, so 2 becomes
        // Integer.MIN_VALUE + 2.
        this.labelBits |= Integer.MIN_VALUE;
        return this.suspendFunction.b(null, this);
    }
}
