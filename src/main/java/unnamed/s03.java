package unnamed;

/** A buffer of the given size whose work runs in a coroutine scope. */
public class s03 {
    public final int size;
    public final ff0 scope;

    public s03(int size, ff0 scope) {
        this.size = size;
        this.scope = scope;
    }
}
