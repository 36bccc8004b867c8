package unnamed;

/** A registered component: its type, its dependencies, kind (v) and factory (z). */
public class dy {
    public final Class<?> type;
    public final java.util.List<ta0> dependencies;
    public final int v;
    public final Object z;

    dy(Class<?> type, java.util.List<ta0> dependencies, int v, Object z) {
        this.type = type;
        this.dependencies = dependencies;
        this.v = v;
        this.z = z;
    }

    public static cy b(Class<?> type) {
        return new cy(type);
    }
}
