/*
 * A suspending two-argument lambda that calls apply on its first argument with the captured
 * repository and delay, then returns Unit. create copies the captured state into a fresh instance
 * and keeps the argument in value. invoke builds that instance and runs its body at once, with no
 * point where it suspends.
 */
package unnamed;

public final class ActionCoroutine extends SuspendLambda implements BinaryFunction {
    public Object value;
    public final Repository repository;
    public final Long delay;

    public ActionCoroutine(Repository repository, Long delay, Continuation completion) {
        // The arity of 2 matches the two arguments that invoke receives: the KotlinBinary and the
        // continuation.
        super(2, completion);
        this.repository = repository;
        this.delay = delay;
    }

    public final Continuation create(Object obj, Continuation completion) {
        ActionCoroutine coroutine = new ActionCoroutine(repository, delay, completion);
        // Kept here so invokeSuspend can read it back as the target of apply.
        coroutine.value = obj;
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        ActionCoroutine coroutine = (ActionCoroutine) create((KotlinBinary) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs on the new instance, not on this one, and invoke returns Unit whatever
        // invokeSuspend gives.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
       KotlinBinary asyncIO;
       ResultChecks.checkResult(obj);
       asyncIO = (KotlinBinary) this.value;

       asyncIO.apply(this.repository, this.delay);

       return Unit.INSTANCE;
    }
}
