package unnamed;

/** A dependency of a component, on a type. */
public class ta0 {
    public final Class<?> type;

    private ta0(Class<?> type) {
        this.type = type;
    }

    public static ta0 a(Class<?> type) {
        return new ta0(type);
    }
}
