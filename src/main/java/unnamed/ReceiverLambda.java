/*
 * Callback whose behaviour depends on kind: kind 0 stores the argument in owner.value and returns
 * true, while any other kind stores the node only when its Item target is enabled, returning false
 * then and true otherwise.
 */
package unnamed;

public final class ReceiverLambda extends Object3 implements UnaryCallback {
    public final int kind;
    public final Owner owner;

    public ReceiverLambda(int kind, Owner owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Owner owner = this.owner;
        switch (i) {
            case 0:
                owner.value = (Context2) obj;
                return Boolean.TRUE;
            default:
                LifecycleNode node = (LifecycleNode) obj;
                boolean booleanValue;
                if (((Item) node).target.enabled) {
                    owner.value = node;
                    booleanValue = false;
                } else {
                    booleanValue = true;
                }
                return booleanValue;
        }
    }
}
