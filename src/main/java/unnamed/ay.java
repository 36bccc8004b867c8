package unnamed;

/** A component factory that gives a fixed instance; kind says which caller built it. */
public class ay {
    public final int kind;
    public final Object instance;

    public ay(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }
}
