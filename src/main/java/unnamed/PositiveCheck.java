/*
 * A two-argument suspend block that turns an int into a Boolean saying whether it is greater than
 * zero. invoke builds a fresh instance holding the count and runs it at once with the unit value,
 * so no state is carried over between calls.
 */
package unnamed;

public final class PositiveCheck extends SuspendBlock implements PairFunction {
    public int count;

    public PositiveCheck(final int arity, final Resumable completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(final Object count, final Object o) {
        // The first argument must be a Number; its int value becomes the count of the new
        // instance.
        final int value = ((Number) count).intValue();
        final Resumable continuation = (Resumable) o;
        return ((PositiveCheck) this.create(Integer.valueOf(value), continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(final Object count, final Resumable continuation) {
        // A new instance is made on each call, so this object's own count field is never read by
        // invoke.
        final PositiveCheck positiveCheck = new PositiveCheck(2, continuation);
        positiveCheck.count = ((Number) count).intValue();
        return positiveCheck;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineUtils.throwOnFailure(o);
        // For example, a count of 0 gives false and a count of 5 gives true.
        return this.count > 0;
    }
}
