/*
 * Collects a component's type and dependencies; b appends one and returns the builder so calls can
 * chain.
 */
package unnamed;

/** Builds a component (dy). */
public class cy {
    public final Class<?> type;
    public final java.util.List<ta0> dependencies = new java.util.ArrayList<>();
    public int v;
    public Object z;

    public cy(Class<?> type) {
        this.type = type;
    }

    public cy b(ta0 dependency) {
        dependencies.add(dependency);
        return this;
    }

    public dy c() {
        // The dy keeps this same list object, so any later b call also changes its dependencies.
        return new dy(type, dependencies, v, z);
    }
}
