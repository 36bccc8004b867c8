/*
 * Continuation step whose invokeSuspend passes its argument to CoroutineUtils.checkResult, then
 * returns that same object.
 */
package unnamed;

public final class CoroutineInvoker extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.checkResult(obj);
        return obj;
    }

    public CoroutineInvoker(CoroutineContinuation continuation) {
        super(continuation);
    }
}
