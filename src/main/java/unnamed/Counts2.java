package unnamed;

/** Part of a kind-16 TaggedHolder; kind says which caller built it. */
public class Counts2 {
    public final int kind;

    public Counts2(int kind) {
        this.kind = kind;
    }
}
