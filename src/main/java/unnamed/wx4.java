package unnamed;

/** An executor of background work; kind says which caller built it. */
public class wx4 {
    public final int kind;

    public wx4(int kind) {
        this.kind = kind;
    }
}
