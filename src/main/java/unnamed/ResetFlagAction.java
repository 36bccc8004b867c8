/*
 * Action whose a() sets owner.x to false and returns a23.a; both values of kind do the same.
 */
package unnamed;

public final class ResetFlagAction extends ba1 implements eu0 {

    public final int kind;

    public final rc owner;

    public ResetFlagAction(rc owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                owner.x = false;
                return a23.a;
            default:
                owner.x = false;
                return a23.a;
        }
    }
}
