/*
 * Coroutine whose body block is bound into a continuation at construction and started by
 * runCoroutine.
 */
package unnamed;

public final class LaunchedCoroutine
extends CoroutineBase {
    public final z30 continuation;

    public LaunchedCoroutine(ParentContext parentContext, tu0 block) {
        super(parentContext, false);
        this.continuation = CoroutineIntrinsics.createCoroutine(this, this, block);
    }

    @Override
    public final void runCoroutine() {
        try {
            Resumer.resume(CoroutineIntrinsics.interceptContinuation(this.continuation), UnitValue.INSTANCE);
            return;
        }
        catch (Throwable throwable) {
            // A failure at start is recorded as the coroutine's result before being rethrown.
            this.resumeWith(new Failure(throwable));
            throw throwable;
        }
    }
}
