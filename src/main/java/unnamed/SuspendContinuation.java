package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public int labelBits;
    public Object result;
    public final cl0 suspendFunction;
    public Object completionValue;
    public cl0 owner;
    public Object coroutineContext;
    public CoroutineHelper helper;

    public SuspendContinuation(cl0 operation, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.suspendFunction = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.suspendFunction.b(null, this);
    }
}
