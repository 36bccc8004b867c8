/*
 * Adapts a one-argument lambda call to BitmapLoader.onFrame. The argument is turned into a long
 * and passed with the owner's current value and the stored ratio, callback state, context and
 * continuation. UnitValue.INSTANCE is returned.
 */
package unnamed;

public final class RatioLambda extends LambdaBase implements Snapshot {

    public final Owner owner;
    public final float ratio;
    public final CallbackState callbackState;
    public final RequestContext context;
    public final Snapshot continuation;

    public RatioLambda(Owner owner,
                         float ratio,
                         CallbackState callbackState,
                         RequestContext context,
                         Snapshot continuation) {
        super(1);
        this.owner = owner;
        this.ratio = ratio;
        this.callbackState = callbackState;
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object t) {
        // The argument must be a Number, or the cast throws ClassCastException.
        long value = ((Number) t).longValue();
        // owner.value is read on each call, not at construction, so the latest value is used. It
        // must be a ScrollTarget.
        Object current = owner.value;
        BitmapLoader.onFrame((ScrollTarget) current, value, ratio, callbackState, context, continuation);

        return UnitValue.INSTANCE;
    }
}
