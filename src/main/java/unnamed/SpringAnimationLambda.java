/*
 * Frame callback that advances one animation step. Given a frame time, it builds a FrameScope from
 * the stored initial value, value type, the converter's target value and an AnimationStepLambda
 * over the spec. It then runs AnimationFrames.doFrame with the visibility threshold and
 * onFinished, and publishes the scope through holder.
 */
package unnamed;

public final class SpringAnimationLambda
extends LambdaBase
implements Snapshot {
    public final Object initialValue;
    public final CallbackState converter;
    public final CursorHelper valueType;
    public final RequestContext animationSpec;
    public final float visibilityThreshold;
    public final Snapshot onFinished;
    public final Owner holder;

    public SpringAnimationLambda(Owner owner, Object object, CallbackState callbackState, CursorHelper cursorHelper, RequestContext animationSpec, float threshold, Snapshot snapshot) {
        super(1);
        this.holder = owner;
        this.initialValue = object;
        this.converter = callbackState;
        this.valueType = cursorHelper;
        this.animationSpec = animationSpec;
        this.visibilityThreshold = threshold;
        this.onFinished = snapshot;
    }

    @Override
    public final Object invoke(Object object) {
        // The frame time arrives boxed as a Number and is read as a long.
        long frameTime = ((Number) object).longValue();
        CallbackState state = this.converter;
        ValueHolder valueState = state.valueState;
        Object targetValue = state.targetValue;
        AnimationStepLambda onCancel = new AnimationStepLambda(this.animationSpec, 0);
        // The frame time fills both time arguments of FrameScope.
        FrameScope scope = new FrameScope(this.initialValue, this.valueType, frameTime, targetValue, frameTime, onCancel);
        AnimationFrames.doFrame(scope, frameTime, this.visibilityThreshold, this.converter, this.animationSpec, this.onFinished);
        // holder.value is replaced on every call with the newest scope.
        this.holder.value = scope;
        return NoResult.INSTANCE;
    }
}
