package unnamed;

/** Part of a kind-16 TaggedHolder; kind says which caller built it. */
public class TaggedHandler {
    public final int kind;

    public TaggedHandler(int kind) {
        this.kind = kind;
    }
}
