/*
 * A two-argument function whose caseIndex selects one of three actions on the
 * SubcomposeStateHolder it was built with, each returning UnitValue.INSTANCE. Case 0 stores the
 * second argument as the state's parent context, and case 1 gives the node a SubcomposePolicy over
 * that state and the content function. Any other index binds the node's state to the holder.
 */
package unnamed;

public final class TracingStateLambda extends LambdaBase implements TwoArgFunction {

    public final int caseIndex;
    public final SubcomposeStateHolder source;


    public TracingStateLambda(SubcomposeStateHolder sourceInstance, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.source = sourceInstance;
    }

    
    @Override
    public final Object invoke(Object object, Object object2) {
        int caseIndex = this.caseIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        SubcomposeStateHolder sourceInstance = this.source;
        switch (caseIndex) {
            case 0:
                UiNode node = (UiNode) object;
                ParentContext parent = (ParentContext) object2;
                SubcomposeState state = sourceInstance.getState();
                state.parentContext = parent;
                return unitValue;
            case 1:
                UiNode target = (UiNode) object;
                TwoArgFunction content = (TwoArgFunction) object2;
                SubcomposeState state2 = sourceInstance.getState();
                // A new policy is built on every call, wrapping the holder's current state.
                target.setPolicy(new SubcomposePolicy(state2, content));
                return unitValue;
            default:
                UiNode initNode = (UiNode) object;
                SubcomposeStateHolder subcomposeStateHolder = (SubcomposeStateHolder) object2;
                // Lazily create the node's state and hand it to the holder
                SubcomposeState state3 = initNode.subcomposeState;
                if (state3 == null) {
                    state3 = new SubcomposeState(initNode);
                    initNode.subcomposeState = state3;
                }
                // A node that already has a state reuses it, so repeated calls keep the same
                // object.
                sourceInstance.state = state3;
                sourceInstance.getState().refresh();
                sourceInstance.getState();
                return unitValue;
        }
    }
}
