package unnamed;

/** A callback bound to one object; kind says which caller built it. */
public class TaggedCallback {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
