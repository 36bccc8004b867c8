package unnamed;

/** A converter shared by every Presenter; kind says which one it is. */
public class SharedAction implements Converter {
    public final int kind;

    public SharedAction(int kind) {
        this.kind = kind;
    }
}
