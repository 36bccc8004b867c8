package unnamed;

/** A state that ended in an error of the given type. */
public abstract class ErrorBase extends EventSource {
    public final int type;

    protected ErrorBase(int type) {
        this.type = type;
    }
}
