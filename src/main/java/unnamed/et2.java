/*
 * Abstract base that keeps a fixed arity given at construction and returns it from getArity;
 * toString defers to t92.a while no completion is set.
 */
package unnamed;

public abstract class et2 extends b40 implements cv0 {
    public final int arity;

    public et2(int arity, z30 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            return t92.a(this);
        }
        return super.toString();
    }
}
