package unnamed;

/** A named marker value; kind says which caller built it. */
public class f36 {
    public final int kind;
    public final String name;

    public f36(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
