package unnamed;

/** A pool of reusable objects; kind says which caller built it. */
public class z14 {
    public final int kind;

    public z14(int kind) {
        this.kind = kind;
    }
}
